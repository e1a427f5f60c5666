/*
 * Converts java.util.Date to and from strings using a list of date formats, falling back to
 * J4.a_2.b when none of them parses the text. Writing always uses the first format, the US medium
 * date-time one, so output does not depend on the default locale.
 */
package I4;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class d_2 extends F4.r_2 {
    public static final a_2 b = new a_2(1);
    public final ArrayList a;

    public d_2() {
        ArrayList arrayList = new ArrayList();
        this.a = arrayList;
        arrayList.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            // The default-locale format is added only when that locale differs from US, so the
            // same format is not tried twice.
            arrayList.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (H4.i_2.a >= 9) {
            arrayList.add(new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US));
        }
    }

    @Override
    public final Object a(N4.b_2 jsonReader) {
        String text;
        if (jsonReader.V() != N4.c_2.NULL) {
            text = jsonReader.T();
            ArrayList arrayList = this.a;
            // DateFormat instances are not safe for concurrent use, so parsing and formatting both
            // hold the list's lock.
            synchronized (arrayList) {
                ArrayList arrayList2 = this.a;
                int size = arrayList2.size();
                int i = 0;
                while (i < size) {
                    Object obj = arrayList2.get(i);
                    i++;
                    try {
                        // The first format that parses the text wins; a ParseException moves on to
                        // the next one.
                        return ((DateFormat) obj).parse(text);
                    } catch (ParseException unused) {
                    }
                }
            }
            try {
                return J4.a_2.b(text, new ParsePosition(0));
            } catch (ParseException e) {
                throw new F4.i_2("Failed parsing '" + text + "' as Date; at path " + jsonReader.y(), e);
            }
        }
        jsonReader.R();
        return null;
    }

    @Override
    public final void b(N4.d_2 jsonWriter, Object obj) {
        String format;
        Date date = (Date) obj;
        if (date == null) {
            jsonWriter.x();
            return;
        }
        DateFormat dateFormat = (DateFormat) this.a.get(0);
        synchronized (this.a) {
            format = dateFormat.format(date);
        }
        jsonWriter.K(format);
    }
}
