/*
 * Turns one kind of image reference into a CanvasLambda via CanvasSources, with kind fixed at
 * construction: 0 a Uri, 1 a File, 2 a PathRef, 3 an int resource id, and anything else a String
 * URI. Data of the wrong type for the kind fails its cast, and config is read only for resource
 * ids.
 */
package imagesource;

import canvas.CanvasLambda;
import canvas.CanvasSources;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

import imaging.ImageOptions;

import files.PathRef;

public final class ImageSourceMapper {
    public final int kind;

    public ImageSourceMapper(int i) { this.kind = i; }

    public final CanvasLambda resolveUri(Object data, ImageOptions config) {
            switch (kind) {
                case 0:
                    Uri uri = (Uri) data;
                    return CanvasSources.fromUri(uri.toString());
                case 1:
                    File file = (File) data;
                    return CanvasSources.fromPath(file.getPath());
                case 2:
                    PathRef sink = (PathRef) data;
                    return CanvasSources.fromPath(sink.path.asString());
                case 3:
                    int i = ((Number)data).intValue();
                    Context context = config.context;
                    try {
                        if (context.getResources().getResourceEntryName(i) == null) {
                            return null;
                        }
                    } catch (Resources.NotFoundException e) {
                        return null;
                    }
                    String packageName = context.getPackageName();
                    return CanvasSources.fromUri("android.resource://" + packageName + "/" + i);
                default:
                    return CanvasSources.fromUri((String) data);
            }
    }
}
