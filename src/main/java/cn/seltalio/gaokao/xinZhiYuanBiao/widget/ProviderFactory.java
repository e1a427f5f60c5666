/*
 * Produces one of many fixed default values on demand, chosen by a numeric id that is set once at
 * construction. Ids 0 to 11 return the results of default* functions from several card and sheet
 * files, 13 builds a serial descriptor named kotlin.Unit, and 14 to 18 return the descriptors of
 * the JSON element serializers. Ids 20 to 28 return fixed constants or freshly built objects,
 * while 12 and 19 throw. Any id outside 0 to 28 falls through to a one-entry provider lookup.
 * Every call runs the switch again, so an object created inside a case is new on each invoke.
 */
package cn.seltalio.gaokao.xinZhiYuanBiao.widget;

import arrays.ArrayUtils;

import curves.DecayCurve;

import decay.DecayHelper;
import decay.DecayProvider;

import defaults.EmptyConfig;

import app.serialization.descriptor.DescriptorBuilder;
import app.serialization.descriptor.GeneratedDescriptor;
import app.serialization.descriptor.ModifierKind;
import app.serialization.descriptor.TypeDescriptor;

import errors.NothingValueException;

import flags.FlagLocals;

import functions.NoArgFunction;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

import jsonelements.ArrayElementSerializer;
import jsonelements.ElementSerializer;
import jsonelements.MapElementSerializer;
import jsonelements.NullElementSerializer;
import jsonelements.PrimitiveElementSerializer;

import lang.Unit;

import loaders.ServiceLists;

import platform.PlatformLocals;
import platform.ViewLocals;

import runtime.DynamicLocal;
import runtime.EmptyKey;
import runtime.RuntimeErrors;

import saveable.SaveableLocals;
import saveable.SaveableRegistry;

import sequences.SequenceUtils;

import serializers.SingletonSerializer;

import strings.StringUtils;

import style.DefaultStyle;
import style.StyleLocals;

/** Shared no-argument factory; {@code id} selects which value is produced. */
public final class ProviderFactory implements NoArgFunction {
    /**
     * Read on every invoke; it cannot change after construction.
     */
    public final int id;

    public ProviderFactory(int id) {
        this.id = id;
    }

    /**
     * This constructor fixes id to 13, so invoke builds the kotlin.Unit descriptor.
     */
    public ProviderFactory(SingletonSerializer serializer) {
        id = 13;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return DetailSectionsKt.defaultSectionAction();
            case 1:
                return DetailSectionsKt.defaultTabAction();
            case 2:
                return DetailSectionsKt.defaultExpandAction();
            case 3:
                return DetailSectionsKt.defaultMoreAction();
            case 4:
                return EditVolunteerSheetKt.defaultEditAction();
            case 5:
                return GroupDetailSpecialSheetKt.defaultDismissAction();
            case 6:
                return GroupDetailSpecialSheetKt.defaultConfirmAction();
            case 7:
                return GroupDetailSpecialSheetKt.defaultSelectAction();
            case 8:
                return SimpleModeGroupCardKt.defaultGroupExpandAction();
            case 9:
                return SimpleModeGroupCardKt.defaultGroupMoreAction();
            case 10:
                return SimpleModeMajorCardKt.defaultMajorExpandAction();
            case 11:
                return SimpleModeMajorCardKt.defaultMajorMoreAction();
            // The error is reported first and the exception thrown after, so this case never
            // returns a value.
            case 12:
                {
                    RuntimeErrors.reportError("Unexpected call to default provider");
                    throw new NothingValueException(0);
                }
            case 13:
                {
                    // Builds the object descriptor for kotlin.Unit.
                    ModifierKind kind = ModifierKind.OBJECT;
                    TypeDescriptor[] typeParameters = new TypeDescriptor[0];
                    // The serial name must not be blank and the kind must not be CLASS; both are
                    // checked before the builder is made.
                    if (StringUtils.isBlank("kotlin.Unit")) {
                        throw new IllegalArgumentException("Blank serial names are prohibited");
                    }
                    if (kind.equals(ModifierKind.CLASS)) {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                    // The element count is taken from the builder's element names, so it agrees
                    // with what the builder holds.
                    DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                    return new GeneratedDescriptor("kotlin.Unit", kind, builder.elementNames.size(),
                            ArrayUtils.toList(typeParameters), builder);
                }
            // Cases 14 to 18 return shared static descriptors, so repeated calls give the same
            // objects.
            case 14:
                return ElementSerializer.descriptor;
            case 15:
                return PrimitiveElementSerializer.descriptor;
            case 16:
                return NullElementSerializer.descriptor;
            case 17:
                return MapElementSerializer.descriptor;
            case 18:
                return ArrayElementSerializer.descriptor;
            // Id 19 always throws, reporting that no saved-state registry owner is present.
            case 19:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 20:
                return EmptyConfig.INSTANCE;
            case 21:
                {
                    // A new curve and a new helper are built on every call.
                    DecayCurve curve = new DecayCurve();
                    return new DecayHelper(curve);
                }
            // Cases 22, 23 and 25 to 27 return constants: the default style, TRUE, or null.
            case 22:
                {
                    EmptyKey local = StyleLocals.local;
                    return DefaultStyle.INSTANCE;
                }
            case 23:
                {
                    DynamicLocal local = FlagLocals.local;
                    return Boolean.TRUE;
                }
            case 24:
                // Each call gets its own registry over a new empty LinkedHashMap, which keeps keys
                // in insertion order; no map is shared between calls.
                return new SaveableRegistry(new LinkedHashMap<>());
            case 25:
                {
                    EmptyKey local = SaveableLocals.local;
                    return null;
                }
            case 26:
                {
                    EmptyKey local = PlatformLocals.local;
                    return null;
                }
            case 27:
                {
                    EmptyKey local = ViewLocals.local;
                    return null;
                }
            case 28:
                return Unit.INSTANCE;
            // Any id not matched above, negative ones included, lands here.
            default:
                {
                    // Service lookup over the single bundled provider.
                    Iterator iterator;
                    // Any failure while building the iterator is rethrown as a
                    // ServiceConfigurationError that keeps the original message and cause.
                    try {
                        iterator = Arrays.asList(new DecayProvider[]{new DecayProvider()}).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    // The iterator is turned into a sequence and then a list holding one new
                    // DecayProvider, and selectFirst picks the result from that list.
                    return ServiceLists.selectFirst(SequenceUtils.toList(SequenceUtils.asSequence(iterator)));
                }
        }
    }
}
