/*
 * Routes validation requests to static checks on DivSelect or DivSelectTemplate, choosing the
 * check by the int code fixed at construction. List checks and single-value checks use separate
 * switches. Each switch has a default branch that catches every code it does not list.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivSelect;
import com.yandex.div2.DivSelectTemplate;

import java.util.List;

/**
 * One instance serves as both a ValueValidator and a ListValidator, but a code reaches a specific
 * check only in the switch that lists it.
 */
public final class DivSelectValidator implements ValueValidator, ListValidator {
	// Selects which validator each call forwards to.
	public final int type;
	
	public DivSelectValidator (int type) {
		this.type = type;
	}
	
	@Override
	public final boolean isValid (List list) {
		// Codes 2, 3, 4, 7, 8, 11, 12 and 28 pick a specific list check. Any other code, including
		// negative ones, falls to DivSelectTemplate.k.
		switch (type) {
			case 2:
				return DivSelect.v(list);
			case 3:
				return DivSelect.m(list);
			case 4:
				return DivSelect.l(list);
			case 7:
				return DivSelect.w(list);
			case 8:
				return DivSelect.g(list);
			case 11:
				return DivSelect.k(list);
			case 12:
				return DivSelect.e(list);
			case 28:
				return DivSelectTemplate.u(list);
			default:
				return DivSelectTemplate.k(list);
		}
	}
	
	@Override
	public final boolean isValid (Object value) {
		// Each case casts the value to the type its check takes, so a value of another runtime
		// type throws ClassCastException. An unlisted code, such as list code 2, reaches the
		// default and is cast to Double.
		switch (type) {
			case 0:
				return DivSelect.c((Long) value);
			case 1:
				return DivSelect.z((Double) value);
			case 5:
				return DivSelect.n((String) value);
			case 6:
				return DivSelect.b((String) value);
			case 9:
				return DivSelect.r((Long) value);
			case 10:
				return DivSelect.p((Long) value);
			case 13:
				return DivSelect.i((String) value);
			case 14:
				return DivSelect.s((String) value);
			case 15:
				return DivSelect.d((Long) value);
			case 16:
				return DivSelectTemplate.G((Double) value);
			case 17:
				return DivSelectTemplate.f((String) value);
			case 18:
				return DivSelectTemplate.s((String) value);
			case 19:
				return DivSelectTemplate.e((Long) value);
			case 20:
				return DivSelectTemplate.z((Long) value);
			case 21:
				return DivSelectTemplate.g((String) value);
			case 22:
				return DivSelectTemplate.w((String) value);
			case 23:
				return DivSelectTemplate.j((String) value);
			case 24:
				return DivSelectTemplate.x((String) value);
			case 25:
				return DivSelectTemplate.o((Long) value);
			case 26:
				return DivSelectTemplate.H((Long) value);
			default:
				return DivSelectTemplate.F((Double) value);
		}
	}
}
