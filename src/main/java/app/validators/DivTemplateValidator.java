/*
 * Forwards list and single-value validation to static checks on DivSelectTemplate and
 * DivSeparator, choosing the check by the int code given at construction. The two isValid
 * overloads switch on that code independently, and each has a default branch for unlisted codes.
 */
package app.validators;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivSelectTemplate;
import com.yandex.div2.DivSeparator;

import java.util.List;

public final class DivTemplateValidator implements ValueValidator, ListValidator {
	// Selects which validator each call forwards to.
	public final int type;
	
	public DivTemplateValidator (int type) {
		this.type = type;
	}
	
	@Override
	public final boolean isValid (List list) {
		// Codes 2 to 8, 11 to 13 and 16 to 19 go to DivSelectTemplate, and 20, 22 and 25 to 27 go
		// to DivSeparator. Anything else, for example 0 or 99, ends at DivSeparator.n.
		switch (type) {
			case 2:
				return DivSelectTemplate.b(list);
			case 3:
				return DivSelectTemplate.d(list);
			case 4:
				return DivSelectTemplate.i(list);
			case 5:
				return DivSelectTemplate.C(list);
			case 6:
				return DivSelectTemplate.v(list);
			case 7:
				return DivSelectTemplate.q(list);
			case 8:
				return DivSelectTemplate.l(list);
			case 11:
				return DivSelectTemplate.p(list);
			case 12:
				return DivSelectTemplate.y(list);
			case 13:
				return DivSelectTemplate.m(list);
			case 16:
				return DivSelectTemplate.B(list);
			case 17:
				return DivSelectTemplate.D(list);
			case 18:
				return DivSelectTemplate.r(list);
			case 19:
				return DivSelectTemplate.c(list);
			case 20:
				return DivSeparator.r(list);
			case 22:
				return DivSeparator.p(list);
			case 25:
				return DivSeparator.q(list);
			case 26:
				return DivSeparator.k(list);
			case 27:
				return DivSeparator.c(list);
			default:
				return DivSeparator.n(list);
		}
	}
	
	@Override
	public final boolean isValid (Object value) {
		// The cast in each case must match the value's runtime type, or a ClassCastException is
		// thrown. An unlisted code, such as 2, falls to the default, which casts to Double.
		switch (type) {
			case 0:
				return DivSelectTemplate.a((Long) value);
			case 1:
				return DivSelectTemplate.n((Long) value);
			case 9:
				return DivSelectTemplate.E((String) value);
			case 10:
				return DivSelectTemplate.A((String) value);
			case 14:
				return DivSelectTemplate.h((Long) value);
			case 15:
				return DivSelectTemplate.t((Long) value);
			case 21:
				return DivSeparator.b((String) value);
			case 23:
				return DivSeparator.l((Long) value);
			case 24:
				return DivSeparator.i((Long) value);
			default:
				return DivSeparator.h((Double) value);
		}
	}
}
