package kr.co.selrifen.hybridcustomevent

import ch.BooleanQualifier
import java.lang.reflect.Constructor
import q2.StringBuilders
import qc.d0_2
import qc.k_2
import qc.o_2
import qc.q_2
import rc.f_2

class LoginCompleteEventJsonAdapter(moshi: d0_2) : k_2<LoginCompleteEvent>() {

	private val options: o_2 = o_2.a("successYn")

	private val successYnAdapter: k_2<Boolean> = moshi.b(Boolean::class.javaPrimitiveType!!, wc.d0_2.x(BooleanQualifier(2)), "successYn")

	@Volatile
	private var constructorCache: Constructor<LoginCompleteEvent>? = null

	override fun fromJson(reader: q_2): LoginCompleteEvent {
		// false is a placeholder for the primitive parameter. With bit 0 still set, the
		// constructor substitutes the default.
		var successYn: Boolean? = false
		reader.g()
		// 기본값이 있는 프로퍼티를 읽으면 해당 비트를 지운다
		var mask = -1
		while (reader.K()) {
			when (reader.q0(options)) {
				-1 -> {
					reader.s0()
					reader.t0()
				}
				0 -> {
					successYn = successYnAdapter.fromJson(reader) ?: throw f_2.m("successYn", "successYn", reader)
					mask = mask and -2
				}
			}
		}
		reader.v()
		// -2 means bit 0 was cleared, so successYn was present and the plain constructor runs. If
		// it was absent, mask stays -1.
		if (mask == -2) {
			return LoginCompleteEvent(successYn = successYn as Boolean)
		} else {
			val localConstructor = constructorCache ?: LoginCompleteEvent::class.java.getDeclaredConstructor(
				Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, f_2.c)
			.also { constructorCache = it }
			// The arguments are the value, then the mask that marks which defaults to apply, then
			// null for the last parameter.
			return localConstructor.newInstance(successYn, mask, null)
		}
	}

	override fun toJson(writer: qc.w_2, value: LoginCompleteEvent?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		} else {
			writer.g()
			writer.N("successYn")
			successYnAdapter.toJson(writer, value.successYn)
			writer.z()
		}
	}

	override fun toString(): String {
		// 40 equals the length of the literal.
		return StringBuilders.build(40, "GeneratedJsonAdapter(LoginCompleteEvent)")
	}
}
