/*
 * Checks single values and lists for separator fields by forwarding each to one static method of
 * DivSeparator or DivSeparatorTemplate, with the final type choosing the method. The two isValid
 * overloads share the field but use different numbers. In the value overload the chosen branch
 * also decides the cast, so the stored boxed type has to match it.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

// Value and list validators for DivSeparator and its template, chosen by type.
public final class SeparatorValidator implements ValueValidator, ListValidator {
    /**
     * Selects the branch in both overloads; numbers without a case fall to each method's default.
     */
    public final int type;

    public SeparatorValidator (int type) {
        this.type = type;
    }

    @Override
    public final boolean isValid (Object value) {
        // Casts inside each case: 0, 28 and the default need Double, 2, 3, 17 and 18 need Long,
        // and 7, 13 and 14 need String; for example, type 1, a list number, lands in the default
        // and casts to Double.
        switch (type) {
            case 0: {
                return com.yandex.div2.DivSeparator.o ((Double) value);
            }
            case 2: {
                return com.yandex.div2.DivSeparator.a ((Long) value);
            }
            case 3: {
                return com.yandex.div2.DivSeparator.m ((Long) value);
            }
            case 7: {
                return com.yandex.div2.DivSeparator.g ((String) value);
            }
            case 13: {
                return com.yandex.div2.DivSeparatorTemplate.g ((String) value);
            }
            case 14: {
                return com.yandex.div2.DivSeparatorTemplate.i ((String) value);
            }
            case 17: {
                return com.yandex.div2.DivSeparatorTemplate.u ((Long) value);
            }
            case 18: {
                return com.yandex.div2.DivSeparatorTemplate.j ((Long) value);
            }
            case 28: {
                return com.yandex.div2.DivSeparatorTemplate.q ((Double) value);
            }
            default: {
                return com.yandex.div2.DivSeparatorTemplate.c ((Double) value);
            }
        }
    }

    @Override
    public final boolean isValid (List value) {
        // The list is passed through without a cast; value numbers such as 0 or 2 reach the
        // default here.
        switch (type) {
            case 1: {
                return com.yandex.div2.DivSeparator.f (value);
            }
            case 4: {
                return com.yandex.div2.DivSeparator.j (value);
            }
            case 5: {
                return com.yandex.div2.DivSeparator.e (value);
            }
            case 6: {
                return com.yandex.div2.DivSeparator.d (value);
            }
            case 8: {
                return com.yandex.div2.DivSeparatorTemplate.k (value);
            }
            case 9: {
                return com.yandex.div2.DivSeparatorTemplate.A (value);
            }
            case 10: {
                return com.yandex.div2.DivSeparatorTemplate.b (value);
            }
            case 11: {
                return com.yandex.div2.DivSeparatorTemplate.o (value);
            }
            case 12: {
                return com.yandex.div2.DivSeparatorTemplate.h (value);
            }
            case 15: {
                return com.yandex.div2.DivSeparatorTemplate.t (value);
            }
            case 16: {
                return com.yandex.div2.DivSeparatorTemplate.l (value);
            }
            case 19: {
                return com.yandex.div2.DivSeparatorTemplate.r (value);
            }
            case 20: {
                return com.yandex.div2.DivSeparatorTemplate.s (value);
            }
            case 21: {
                return com.yandex.div2.DivSeparatorTemplate.p (value);
            }
            case 22: {
                return com.yandex.div2.DivSeparatorTemplate.B (value);
            }
            case 23: {
                return com.yandex.div2.DivSeparatorTemplate.f (value);
            }
            case 24: {
                return com.yandex.div2.DivSeparatorTemplate.d (value);
            }
            case 25: {
                return com.yandex.div2.DivSeparatorTemplate.m (value);
            }
            case 26: {
                return com.yandex.div2.DivSeparatorTemplate.v (value);
            }
            // Also reached by 27 and by every number above 28.
            default: {
                return com.yandex.div2.DivSeparatorTemplate.n (value);
            }
        }
    }
}
