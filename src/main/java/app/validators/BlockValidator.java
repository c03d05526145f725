/*
 * Checks parsed values and lists for several Div element fields and also acts as an invoker. The
 * constructor-supplied type chooses the branch in every method. isValid(Object) casts the value to
 * String, Long or Double, depending on that branch, and returns the answer of one static check on
 * a Div class. isValid(List) does the same for whole lists. The final type is the only state, so
 * an instance can be reused and its methods called in any order.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

import analytics.EventContext;
import analytics.Target;
import util.Invoker;

// Value and list validators for action, animation, aspect, blur, border and transition fields, chosen by type.
public final class BlockValidator implements ValueValidator, ListValidator, Invoker {
    /**
     * Selects the branch in each method; the two isValid overloads use separate sets of numbers,
     * and a number with no case in a method lands in that method's default branch.
     */
    public final int type;

    public BlockValidator (int type) {
        this.type = type;
    }

    @Override
    public void invoke (Object value) {
        // Every branch does the same thing: the cast throws ClassCastException for a value that is
        // not a Target, and getClass throws NullPointerException for null, so the type never
        // changes the outcome.
        switch (type) {
            case 0: {
                ((Target) value).getClass ();
                break;
            }
            case 1: {
                ((Target) value).getClass ();
                break;
            }
            case 2: {
                ((Target) value).getClass ();
                break;
            }
            case 3: {
                ((Target) value).getClass ();
                break;
            }
            case 4: {
                ((Target) value).getClass ();
                break;
            }
            default: {
                ((Target) value).getClass ();
            }
        }
    }

    @Override
    public boolean isValid (Object value) {
        // Each case casts before delegating, so the boxed type must match the branch: 0 and 1 need
        // String, 16 to 19 need Double, and the rest need Long; for example, type 16 given a Long
        // throws ClassCastException instead of returning false.
        switch (type) {
            case 0: {
                return com.yandex.div2.DivActionTemplate.MenuItemTemplate.b ((String) value);
            }
            case 1: {
                return com.yandex.div2.DivActionTemplate.MenuItemTemplate.c ((String) value);
            }
            case 2: {
                return com.yandex.div2.DivAnimation.d ((Long) value);
            }
            case 3: {
                return com.yandex.div2.DivAnimation.c ((Long) value);
            }
            case 5: {
                return com.yandex.div2.DivAnimation.e ((Long) value);
            }
            case 6: {
                return com.yandex.div2.DivAnimation.b ((Long) value);
            }
            case 7: {
                return com.yandex.div2.DivAnimationTemplate.b ((Long) value);
            }
            case 8: {
                return com.yandex.div2.DivAnimationTemplate.d ((Long) value);
            }
            case 11: {
                return com.yandex.div2.DivAnimationTemplate.c ((Long) value);
            }
            case 12: {
                return com.yandex.div2.DivAnimationTemplate.e ((Long) value);
            }
            case 16: {
                return com.yandex.div2.DivAspect.a ((Double) value);
            }
            case 17: {
                return com.yandex.div2.DivAspect.b ((Double) value);
            }
            case 18: {
                return com.yandex.div2.DivAspectTemplate.a ((Double) value);
            }
            case 19: {
                return com.yandex.div2.DivAspectTemplate.b ((Double) value);
            }
            case 20: {
                return com.yandex.div2.DivBlur.a ((Long) value);
            }
            case 21: {
                return com.yandex.div2.DivBlur.b ((Long) value);
            }
            case 22: {
                return com.yandex.div2.DivBlurTemplate.b ((Long) value);
            }
            case 23: {
                return com.yandex.div2.DivBlurTemplate.a ((Long) value);
            }
            case 24: {
                return com.yandex.div2.DivBorder.b ((Long) value);
            }
            case 25: {
                return com.yandex.div2.DivBorder.a ((Long) value);
            }
            case 26: {
                return com.yandex.div2.DivBorderTemplate.b ((Long) value);
            }
            case 27: {
                return com.yandex.div2.DivBorderTemplate.a ((Long) value);
            }
            case 28: {
                return com.yandex.div2.DivChangeBoundsTransition.c ((Long) value);
            }
            // Reached by every number without a case above, such as 29 or the list number 4, and
            // casts to Long.
            default: {
                return com.yandex.div2.DivChangeBoundsTransition.d ((Long) value);
            }
        }
    }

    /**
     * Stores only the type, so instances built this way behave like those from the one-argument
     * constructor.
     */
    public BlockValidator (EventContext eventContext, int type) {
        this.type = type;
    }

    @Override
    public boolean isValid (List value) {
        // The list is passed through uncast; 4, 9, 10, 13 and 14 have their own checks, and every
        // other number ends in the default.
        switch (type) {
            case 4: {
                return com.yandex.div2.DivAnimation.a (value);
            }
            case 9: {
                return com.yandex.div2.DivAnimationTemplate.a (value);
            }
            case 10: {
                return com.yandex.div2.DivAnimationTemplate.f (value);
            }
            case 13: {
                return com.yandex.div2.DivAppearanceSetTransition.a (value);
            }
            case 14: {
                return com.yandex.div2.DivAppearanceSetTransitionTemplate.b (value);
            }
            default: {
                return com.yandex.div2.DivAppearanceSetTransitionTemplate.a (value);
            }
        }
    }
}
