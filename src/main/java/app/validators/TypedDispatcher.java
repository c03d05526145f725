/*
 * Implements many unrelated callback, creator and validator interfaces in one class, with each
 * method switching on the int code given at construction to pick a static helper or a constructor.
 * isValid casts its argument to String or Long and forwards it. The fromBundle overloads decode
 * Bundle keys into one of several result types, filling builders field by field with defaults for
 * absent keys. The final code is the only state, so calls may come in any order. Several methods
 * ignore the code and behave the same for every instance.
 */
package app.validators;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.ColorVariable;
import com.yandex.div2.DictVariable;
import com.yandex.div2.DivAbsoluteEdgeInsets;
import com.yandex.div2.DivAbsoluteEdgeInsetsTemplate;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivAccessibilityTemplate;

import java.util.ArrayList;

import x3.c1_2;
import x3.e2_2;
import x3.f1_2;
import x3.i1_2;
import x3.j1_2;
import x3.k1_2;
import x3.l2_2;
import x3.s0_2;
import x3.u0_2;
import x3.w0_2;
import x3.x0_2;
import x3.x1_2;
import x3.y0_2;

/**
 * Every interface method reads the same code, so one code value selects a branch in each switching
 * method at once.
 */
public final class TypedDispatcher implements ValueValidator, com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.d.h_2.a_2, com.applovin.exoplayer2.g.e.g_2.a_2, com.applovin.impl.sdk.d.e_2.a_2, x3.g_2, n5.k_2 {
	// Selects which delegate each call forwards to.
	public final int type;
	
	public TypedDispatcher (int type) {
		this.type = type;
	}
	
	@Override
	public void accept (final Object t) {
		int selected = this.type;
		// The argument is cast once before the switch. Code 2 calls hI, code 3 calls hG, and every
		// other code calls hH.
		com.applovin.exoplayer2.d.g_2.a_2 it = (com.applovin.exoplayer2.d.g_2.a_2) t;
		switch (selected) {
			case 2:
			it.hI();
			return;
			case 3:
			it.hG();
			return;
			default:
			it.hH();
		}
	}
	
	@Override
	public final boolean evaluate (int majorVersion, int id0, int id1, int id2, int id3) {
		// Only code 6 uses the d_2 check. All other codes pass the same five arguments, in the
		// same order, to g_2.d.
		switch (this.type) {
			case 6:
				return com.applovin.exoplayer2.e.f.d_2.b(majorVersion, id0, id1, id2, id3);
			default:
				return com.applovin.exoplayer2.g.e.g_2.d(majorVersion, id0, id1, id2, id3);
		}
	}
	
	@Override
	public final com.applovin.exoplayer2.g_2 fromBundle_2 (Bundle bundle) {
		// Codes 1 and 8 to 14 each pick a creator. Every other code, 0 included, decodes with
		// m.o_2.
		switch (this.type) {
			case 1:
				return com.applovin.exoplayer2.b.d_2.a(bundle);
			case 8:
				return com.applovin.exoplayer2.h.a.a_2.a(bundle);
			case 9:
				return com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle);
			case 10:
				return com.applovin.exoplayer2.i.a_2.a(bundle);
			case 11:
				return com.applovin.exoplayer2.j.c_2.c_3.b(bundle);
			case 12:
				return com.applovin.exoplayer2.j.c_2.e_2.a(bundle);
			case 13:
				return com.applovin.exoplayer2.j.i_2.a(bundle);
			case 14:
				return com.applovin.exoplayer2.m.b_2.a(bundle);
			default:
				return com.applovin.exoplayer2.m.o_2.a(bundle);
		}
	}
	
	@Override
	public final Object getUpdatedValue (final Object obj) {
		// Ignores the code: the argument is cast to Long and handed on unchanged.
		final Long value = (Long) obj;
		return com.applovin.impl.sdk.d.g_2.a(value);
	}
	
	@Override
	public final void invoke (Object target, com.applovin.exoplayer2.l.m_2 extra) {
		// Also independent of the code. The target must be an a.b_2, or the cast throws.
		com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) target, extra);
	}
	
	@Override
	public final boolean isValid (Object value) {
		// Codes 0 to 3 and 20 to 28 take a String, and 4 to 19 take a Long for the
		// DivAbsoluteEdgeInsets checks. Any code above 28 or below 0 uses
		// DivAccessibilityTemplate.f and therefore also needs a String.
		switch (type) {
			case 0:
				return ColorVariable.a((String) value);
			case 1:
				return ColorVariable.b((String) value);
			case 2:
				return DictVariable.a((String) value);
			case 3:
				return DictVariable.b((String) value);
			case 4:
				return DivAbsoluteEdgeInsets.d((Long) value);
			case 5:
				return DivAbsoluteEdgeInsets.f((Long) value);
			case 6:
				return DivAbsoluteEdgeInsets.a((Long) value);
			case 7:
				return DivAbsoluteEdgeInsets.e((Long) value);
			case 8:
				return DivAbsoluteEdgeInsets.c((Long) value);
			case 9:
				return DivAbsoluteEdgeInsets.g((Long) value);
			case 10:
				return DivAbsoluteEdgeInsets.b((Long) value);
			case 11:
				return DivAbsoluteEdgeInsets.h((Long) value);
			case 12:
				return DivAbsoluteEdgeInsetsTemplate.g((Long) value);
			case 13:
				return DivAbsoluteEdgeInsetsTemplate.f((Long) value);
			case 14:
				return DivAbsoluteEdgeInsetsTemplate.e((Long) value);
			case 15:
				return DivAbsoluteEdgeInsetsTemplate.h((Long) value);
			case 16:
				return DivAbsoluteEdgeInsetsTemplate.b((Long) value);
			case 17:
				return DivAbsoluteEdgeInsetsTemplate.d((Long) value);
			case 18:
				return DivAbsoluteEdgeInsetsTemplate.c((Long) value);
			case 19:
				return DivAbsoluteEdgeInsetsTemplate.a((Long) value);
			case 20:
				return DivAccessibility.a((String) value);
			case 21:
				return DivAccessibility.f((String) value);
			case 22:
				return DivAccessibility.b((String) value);
			case 23:
				return DivAccessibility.e((String) value);
			case 24:
				return DivAccessibility.c((String) value);
			case 25:
				return DivAccessibility.d((String) value);
			case 26:
				return DivAccessibilityTemplate.c((String) value);
			case 27:
				return DivAccessibilityTemplate.a((String) value);
			case 28:
				return DivAccessibilityTemplate.b((String) value);
			default:
				return DivAccessibilityTemplate.f((String) value);
		}
	}
	
	@Override
	public final void release() {
		// A static call on which the code has no effect.
		com.applovin.exoplayer2.d.h_2.a_2.a();
	}
	
	
	@Override
	public x3.h_2 fromBundle(Bundle bundle) {
	    int selected = type;
	    // expected is never reassigned, so each ternary that uses it reduces to a plain comparison
	    // yielding true or false.
	    boolean expected = true;
	    switch (selected) {
	        case 28: {
	            // The builder's char sequence, bundle and Uri fields read here are null whenever
	            // their key is absent.
	            j1_2 builder = new j1_2();
	            builder.a = bundle.getCharSequence(k1_2.K);
	            builder.b = bundle.getCharSequence(k1_2.L);
	            builder.c = bundle.getCharSequence(k1_2.M);
	            builder.d = bundle.getCharSequence(k1_2.N);
	            builder.e = bundle.getCharSequence(k1_2.O);
	            builder.f = bundle.getCharSequence(k1_2.P);
	            builder.g = bundle.getCharSequence(k1_2.Q);
	            byte[] byteArray = bundle.getByteArray(k1_2.T);
	            String optionalIntKey = k1_2.m0;
	            // containsKey separates an absent key, which gives null, from a stored 0; getInt
	            // alone would return 0 for both.
	            Integer optionalInt = bundle.containsKey(optionalIntKey) ? Integer.valueOf(bundle.getInt(optionalIntKey)) : null;
	            // clone gives the builder its own array, so later writes to the bundle's array do
	            // not reach the result. A missing array stays null.
	            byte[] copiedBytes = byteArray != null ? (byte[]) byteArray.clone() : null;
	            builder.j = copiedBytes;
	            builder.k = optionalInt;
	            builder.l = (Uri) bundle.getParcelable(k1_2.U);
	            builder.x = bundle.getCharSequence(k1_2.f0);
	            builder.y = bundle.getCharSequence(k1_2.g0);
	            builder.z = bundle.getCharSequence(k1_2.h0);
	            builder.C = bundle.getCharSequence(k1_2.k0);
	            builder.D = bundle.getCharSequence(k1_2.l0);
	            builder.E = bundle.getCharSequence(k1_2.n0);
	            builder.G = bundle.getBundle(k1_2.q0);
	            String firstNestedKey = k1_2.R;
	            // A nested value is decoded only when its key exists and maps to a non-null
	            // bundle. Otherwise h, and i below, keep whatever the new builder holds.
	            if (bundle.containsKey(firstNestedKey)) {
	                Bundle bundle2 = bundle.getBundle(firstNestedKey);
	                if (bundle2 != null) {
	                    builder.h = (l2_2) l2_2.c.fromBundle(bundle2);
	                }
	            }
	            String secondNestedKey = k1_2.S;
	            if (bundle.containsKey(secondNestedKey)) {
	                Bundle bundle3 = bundle.getBundle(secondNestedKey);
	                if (bundle3 != null) {
	                    builder.i = (l2_2) l2_2.c.fromBundle(bundle3);
	                }
	            }
	            String firstIntKey = k1_2.V;
	            // Each optional int or boolean is boxed only when present, so an absent key leaves
	            // the builder field untouched instead of writing 0 or false.
	            if (bundle.containsKey(firstIntKey)) {
	                builder.m = Integer.valueOf(bundle.getInt(firstIntKey));
	            }
	            String secondIntKey = k1_2.W;
	            if (bundle.containsKey(secondIntKey)) {
	                builder.n = Integer.valueOf(bundle.getInt(secondIntKey));
	            }
	            String thirdIntKey = k1_2.X;
	            if (bundle.containsKey(thirdIntKey)) {
	                builder.o = Integer.valueOf(bundle.getInt(thirdIntKey));
	            }
	            String firstFlagKey = k1_2.p0;
	            if (bundle.containsKey(firstFlagKey)) {
	                builder.p = Boolean.valueOf(bundle.getBoolean(firstFlagKey));
	            }
	            String secondFlagKey = k1_2.Y;
	            if (bundle.containsKey(secondFlagKey)) {
	                builder.q = Boolean.valueOf(bundle.getBoolean(secondFlagKey));
	            }
	            String fourthIntKey = k1_2.Z;
	            if (bundle.containsKey(fourthIntKey)) {
	                builder.r = Integer.valueOf(bundle.getInt(fourthIntKey));
	            }
	            String fifthIntKey = k1_2.a0;
	            if (bundle.containsKey(fifthIntKey)) {
	                builder.s = Integer.valueOf(bundle.getInt(fifthIntKey));
	            }
	            String sixthIntKey = k1_2.b0;
	            if (bundle.containsKey(sixthIntKey)) {
	                builder.t = Integer.valueOf(bundle.getInt(sixthIntKey));
	            }
	            String seventhIntKey = k1_2.c0;
	            if (bundle.containsKey(seventhIntKey)) {
	                builder.u = Integer.valueOf(bundle.getInt(seventhIntKey));
	            }
	            String eighthIntKey = k1_2.d0;
	            if (bundle.containsKey(eighthIntKey)) {
	                builder.v = Integer.valueOf(bundle.getInt(eighthIntKey));
	            }
	            String ninthIntKey = k1_2.e0;
	            if (bundle.containsKey(ninthIntKey)) {
	                builder.w = Integer.valueOf(bundle.getInt(ninthIntKey));
	            }
	            String tenthIntKey = k1_2.i0;
	            if (bundle.containsKey(tenthIntKey)) {
	                builder.A = Integer.valueOf(bundle.getInt(tenthIntKey));
	            }
	            String eleventhIntKey = k1_2.j0;
	            if (bundle.containsKey(eleventhIntKey)) {
	                builder.B = Integer.valueOf(bundle.getInt(eleventhIntKey));
	            }
	            String twelfthIntKey = k1_2.o0;
	            if (bundle.containsKey(twelfthIntKey)) {
	                builder.F = Integer.valueOf(bundle.getInt(twelfthIntKey));
	            }
	            return new k1_2(builder);
	        }
	        case 27: {
	            f1_2 defaults = f1_2.d;
	            // The f1_2 defaults local is not read. The builder receives only a Uri, a string
	            // and a bundle, each null when absent.
	            androidx.appcompat.app.h_2 builder = new androidx.appcompat.app.h_2(20);
	            builder.c = (Uri) bundle.getParcelable(f1_2.e);
	            builder.d = bundle.getString(f1_2.f);
	            builder.e = bundle.getBundle(f1_2.g);
	            return new f1_2(builder);
	        }
	        case 26:
	            // Missing long keys yield -9223372036854775807, one above Long.MIN_VALUE. Missing
	            // float keys yield -3.4028235E38, the negative of Float.MAX_VALUE.
	            return new c1_2(bundle.getLong(c1_2.h, -9223372036854775807L), bundle.getLong(c1_2.i, -9223372036854775807L), bundle.getLong(c1_2.j, -9223372036854775807L), bundle.getFloat(c1_2.k, -3.4028235E38f), bundle.getFloat(c1_2.l, -3.4028235E38f));
	        case 25: {
	            w0_2 builder = new w0_2();
	            x0_2 defaults = x0_2.g;
	            long firstDefault = defaults.b;
	            // Absent keys fall back to the matching field of x0_2.g. The first long must be
	            // zero or more, and the result of that test is passed to m0.
	            long firstValue = bundle.getLong(x0_2.h, firstDefault);
	            boolean firstValid = firstValue >= 0 ? expected : false;
	            a6.a_2.m0(firstValid);
	            builder.a = firstValue;
	            long secondDefault = defaults.c;
	            long secondValue = bundle.getLong(x0_2.i, secondDefault);
	            // The second long passes when it equals Long.MIN_VALUE or is zero or more:
	            // Long.MIN_VALUE gives true, 0 gives true, and -5 gives false.
	            boolean secondValid = secondValue == Long.MIN_VALUE ? expected : secondValue >= 0 ? expected : false;
	            a6.a_2.m0(secondValid);
	            builder.b = secondValue;
	            builder.c = bundle.getBoolean(x0_2.j, defaults.d);
	            builder.d = bundle.getBoolean(x0_2.k, defaults.e);
	            builder.e = bundle.getBoolean(x0_2.l, defaults.f);
	            // The builder produces a y0_2, not the x0_2 the defaults were taken from.
	            return new y0_2(builder);
	        }
	        case 24: {
	            // The string defaults to empty when the key is missing.
	            String string = bundle.getString(i1_2.i, "");
	            string.getClass();
	            Bundle bundle2 = bundle.getBundle(i1_2.j);
	            c1_2 fourthArg;
	            // Each of the four nested bundles is optional. A missing one uses a shared static
	            // instance, and a present one is decoded by that type's creator.
	            if (bundle2 == null) {
	                fourthArg = c1_2.g;
	            } else {
	                fourthArg = (c1_2) c1_2.m.fromBundle(bundle2);
	            }
	            Bundle bundle3 = bundle.getBundle(i1_2.k);
	            k1_2 fifthArg;
	            if (bundle3 == null) {
	                fifthArg = k1_2.J;
	            } else {
	                fifthArg = (k1_2) k1_2.r0.fromBundle(bundle3);
	            }
	            Bundle bundle4 = bundle.getBundle(i1_2.l);
	            y0_2 secondArg;
	            if (bundle4 == null) {
	                secondArg = y0_2.n;
	            } else {
	                secondArg = (y0_2) x0_2.m.fromBundle(bundle4);
	            }
	            Bundle bundle5 = bundle.getBundle(i1_2.m);
	            f1_2 sixthArg;
	            if (bundle5 == null) {
	                sixthArg = f1_2.d;
	            } else {
	                sixthArg = (f1_2) f1_2.h.fromBundle(bundle5);
	            }
	            // The argument order differs from the read order: the y0_2 comes second, the third
	            // slot is always null, and then come c1_2, k1_2 and f1_2.
	            return new i1_2(string, secondArg, null, fourthArg, fifthArg, sixthArg);
	        }
	        case 23: {
	            String flagKey = u0_2.f;
	            // The int stored under l2_2.b must be 0 here, and an absent key reads as -1. The
	            // comparison result goes to m0 before anything else is read.
	            boolean typeMatches = bundle.getInt(l2_2.b, -1) == 0 ? expected : false;
	            a6.a_2.m0(typeMatches);
	            // When the flag under u0_2.f is false or absent, the no-argument constructor is
	            // used and the u0_2.g value is never read.
	            if (bundle.getBoolean(u0_2.f, false)) {
	                return new u0_2(bundle.getBoolean(u0_2.g, false));
	            }
	            return new u0_2();
	        }
	        case 22: {
	            s0_2 initialDefaults = s0_2.J;
	            x3.r0_2 builder = new x3.r0_2();

	            // Setting the class loader before any read lets getParcelable resolve classes such
	            // as Metadata and DrmInitData through the loader of v1.n_2.
	            if (bundle != null) {
	                ClassLoader classLoader = v1.n_2.class.getClassLoader();
	                int ignored = n5.e0_2.a;
	                bundle.setClassLoader(classLoader);
	            }

	            String firstString = bundle.getString(s0_2.K);
	            s0_2 defaults = s0_2.J;
	            String firstDefault = defaults.b;
	            // A missing or null string falls back to its field in s0_2.J. Each string read
	            // below follows the same pattern, as does Metadata.
	            if (firstString == null) {
	                firstString = firstDefault;
	            }
	            builder.a = firstString;

	            String secondString = bundle.getString(s0_2.L);
	            String secondDefault = defaults.c;
	            if (secondString == null) {
	                secondString = secondDefault;
	            }
	            builder.b = secondString;

	            String thirdString = bundle.getString(s0_2.M);
	            String thirdDefault = defaults.d;
	            if (thirdString == null) {
	                thirdString = thirdDefault;
	            }
	            builder.c = thirdString;

	            builder.d = bundle.getInt(s0_2.N, defaults.e);
	            builder.e = bundle.getInt(s0_2.O, defaults.f);
	            builder.f = bundle.getInt(s0_2.P, defaults.g);
	            builder.g = bundle.getInt(s0_2.Q, defaults.h);

	            String fourthString = bundle.getString(s0_2.R);
	            String fourthDefault = defaults.j;
	            if (fourthString == null) {
	                fourthString = fourthDefault;
	            }
	            builder.h = fourthString;

	            Metadata metadata = (Metadata) bundle.getParcelable(s0_2.S);
	            Metadata defaultMetadata = defaults.k;
	            if (metadata == null) {
	                metadata = defaultMetadata;
	            }
	            builder.i = metadata;

	            String fifthString = bundle.getString(s0_2.T);
	            String fifthDefault = defaults.l;
	            if (fifthString == null) {
	                fifthString = fifthDefault;
	            }
	            builder.j = fifthString;

	            String sixthString = bundle.getString(s0_2.U);
	            String sixthDefault = defaults.m;
	            if (sixthString == null) {
	                sixthString = sixthDefault;
	            }
	            builder.k = sixthString;

	            builder.l = bundle.getInt(s0_2.V, defaults.n);

	            ArrayList byteArrays = new ArrayList();

	            // Reads indexed byte arrays until the first missing key.
	            int index = 0;
	            // Keys are the prefix, an underscore and the index in base 36: index 0 gives _0,
	            // 10 gives _a, and 36 gives _10. Arrays after the first gap are never read, and an
	            // absent _0 leaves the list empty.
	            while (true) {
	                String prefix = s0_2.W;
	                StringBuilder keyBuilder = new StringBuilder();
	                keyBuilder.append(prefix);
	                keyBuilder.append("_");
	                keyBuilder.append(Integer.toString(index, 36));
	                String key = keyBuilder.toString();
	                byte[] byteArray = bundle.getByteArray(key);
	                if (byteArray == null) {
	                    break;
	                }
	                byteArrays.add(byteArray);
	                index++;
	            }

	            builder.m = byteArrays;
	            // DrmInitData and the byte array under e0 have no fallback and stay null when
	            // missing.
	            builder.n = (DrmInitData) bundle.getParcelable(s0_2.X);

	            builder.o = bundle.getLong(s0_2.Y, defaults.q);
	            builder.p = bundle.getInt(s0_2.Z, defaults.r);
	            builder.q = bundle.getInt(s0_2.a0, defaults.s);
	            builder.r = bundle.getFloat(s0_2.b0, defaults.t);
	            builder.s = bundle.getInt(s0_2.c0, defaults.u);
	            builder.t = bundle.getFloat(s0_2.d0, defaults.v);
	            builder.u = bundle.getByteArray(s0_2.e0);
	            builder.v = bundle.getInt(s0_2.f0, defaults.x);

	            Bundle nestedBundle = bundle.getBundle(s0_2.g0);
	            // The nested value is decoded only when present; otherwise w is not assigned.
	            if (nestedBundle != null) {
	                builder.w = (o5.b_2) o5.b_2.k.fromBundle(nestedBundle);
	            }

	            // The remaining ints default to fields of s0_2.J. The keys are not read in name
	            // order: p0 fills E and n0 fills F, so pair each key with its field rather than
	            // its position.
	            builder.x = bundle.getInt(s0_2.h0, defaults.z);
	            builder.y = bundle.getInt(s0_2.i0, defaults.A);
	            builder.z = bundle.getInt(s0_2.j0, defaults.B);
	            builder.A = bundle.getInt(s0_2.k0, defaults.C);
	            builder.B = bundle.getInt(s0_2.l0, defaults.D);
	            builder.C = bundle.getInt(s0_2.m0, defaults.E);
	            builder.D = bundle.getInt(s0_2.o0, defaults.F);
	            builder.E = bundle.getInt(s0_2.p0, defaults.G);
	            builder.F = bundle.getInt(s0_2.n0, defaults.H);

	            // Unlike case 28, the byte arrays collected here are stored as the bundle returns
	            // them, without cloning.
	            return new s0_2(builder);
	        }
	        default: {
	            String valueKey = x1_2.e;
	            // Any code not matched above, meaning 0 to 21 or above 28, lands here. The int
	            // under l2_2.b must equal 1.
	            boolean typeMatches = bundle.getInt(l2_2.b, -1) == 1 ? expected : false;
	            a6.a_2.m0(typeMatches);
	            // A stored -1.0 cannot be told apart from a missing key, since both read as -1.0f
	            // and produce the no-argument x1_2. Any other value, such as 0.5, goes to the
	            // float constructor.
	            float storedValue = bundle.getFloat(x1_2.e, -1.0f);
	            if (storedValue == -1.0f) {
	                return new x1_2();
	            }
	            return new x1_2(storedValue);
	        }
	    }
	}
	
	@Override
	public void invoke(Object t) {
	    int selected = type;
	    e2_2 listener = (e2_2) t;
	    // Code 19 reports an error built from q0_2(1), wrapped in p_2 with 2 and 1003. Code 20
	    // reports a processed seek, and every other code reports the first rendered frame.
	    switch (selected) {
	        case 19:
	            int ignoredValue = x3.i0_2.d0;
	            x3.q0_2 cause = new x3.q0_2(1);
	            listener.onPlayerError(new x3.p_2(2, cause, 1003));
	            break;
	        case 20:
	            listener.onSeekProcessed();
	            break;
	        default:
	            listener.onRenderedFirstFrame();
	            break;
	    }
	}
}
