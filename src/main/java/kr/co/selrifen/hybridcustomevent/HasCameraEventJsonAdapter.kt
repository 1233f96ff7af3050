package kr.co.selrifen.hybridcustomevent

import ch.BooleanQualifier
import java.lang.reflect.Constructor
import q2.StringBuilders
import qc.d0_2
import qc.k_2
import qc.o_2
import qc.q_2
import rc.f_2

class HasCameraEventJsonAdapter(moshi: d0_2) : k_2<HasCameraEvent>() {

	private val options: o_2 = o_2.a("cameraYn", "tag")

	private val cameraYnAdapter: k_2<Boolean> = moshi.b(Boolean::class.javaPrimitiveType!!, wc.d0_2.x(BooleanQualifier(1)), "cameraYn")

	private val tagAdapter: k_2<String?> = moshi.b(String::class.java, wc.w_2.x, "tag")

	@Volatile
	private var constructorCache: Constructor<HasCameraEvent>? = null

	override fun fromJson(reader: q_2): HasCameraEvent {
		var tag: String? = null
		// false is only a placeholder, so the primitive parameter and the cast below always get a
		// value. While bit 0 is still set, the constructor uses the default instead.
		var cameraYn: Boolean? = false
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
					// An explicit null is rejected. Only an absent key falls back to the default.
					cameraYn = cameraYnAdapter.fromJson(reader) ?: throw f_2.m("cameraYn", "cameraYn", reader)
					mask = mask and -2
				}
				1 -> {
					tag = tagAdapter.fromJson(reader)
					mask = mask and -3
				}
			}
		}
		reader.v()
		// -4 means bits 0 and 1 were both cleared, so both keys were read. With only cameraYn
		// read, mask is -1 and -2 = -2, and the reflective constructor fills in tag's default.
		if (mask == -4) {
			return HasCameraEvent(tag = tag, cameraYn = cameraYn as Boolean)
		} else {
			// This lookup runs once per adapter, apart from racing first calls.
			val localConstructor = constructorCache ?: HasCameraEvent::class.java.getDeclaredConstructor(
				Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, f_2.c)
			.also { constructorCache = it }
			return localConstructor.newInstance(cameraYn, tag, mask, null)
		}
	}

	override fun toJson(writer: qc.w_2, value: HasCameraEvent?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		} else {
			writer.g()
			writer.N("cameraYn")
			cameraYnAdapter.toJson(writer, value.cameraYn)
			writer.N("tag")
			tagAdapter.toJson(writer, value.tag)
			writer.z()
		}
	}

	override fun toString(): String {
		// 36 equals the length of the literal.
		return StringBuilders.build(36, "GeneratedJsonAdapter(HasCameraEvent)")
	}
}
