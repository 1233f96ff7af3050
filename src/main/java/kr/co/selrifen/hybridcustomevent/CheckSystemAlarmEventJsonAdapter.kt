package kr.co.selrifen.hybridcustomevent

import ch.BooleanQualifier
import java.lang.reflect.Constructor
import q2.StringBuilders
import qc.d0_2
import qc.k_2
import qc.o_2
import qc.q_2
import rc.f_2

class CheckSystemAlarmEventJsonAdapter(moshi: d0_2) : k_2<CheckSystemAlarmEvent>() {

	private val options: o_2 = o_2.a("enableYn", "tag")

	private val enableYnAdapter: k_2<Boolean> = moshi.b(Boolean::class.javaPrimitiveType!!, wc.d0_2.x(BooleanQualifier(0)), "enableYn")

	private val tagAdapter: k_2<String?> = moshi.b(String::class.java, wc.w_2.x, "tag")

	@Volatile
	private var constructorCache: Constructor<CheckSystemAlarmEvent>? = null

	override fun fromJson(reader: q_2): CheckSystemAlarmEvent {
		var tag: String? = null
		reader.g()
		// 기본값이 있는 프로퍼티를 읽으면 해당 비트를 지운다
		var mask = -1
		var enableYn: Boolean? = null
		while (reader.K()) {
			when (reader.q0(options)) {
				-1 -> {
					reader.s0()
					reader.t0()
				}
				0 -> {
					// enableYn clears no bit because it has no default. An explicit null throws
					// here; an absent key throws only after the object ends.
					enableYn = enableYnAdapter.fromJson(reader) ?: throw f_2.m("enableYn", "enableYn", reader)
				}
				1 -> {
					tag = tagAdapter.fromJson(reader)
					mask = mask and -3
				}
			}
		}
		reader.v()
		// mask == -3 means only bit 1 was cleared, so tag was present and the plain constructor
		// runs. An absent tag leaves mask at -1, which makes the reflective constructor apply
		// tag's default.
		if (mask == -3) {
			@Suppress("DEPRECATION_ERROR")
			return CheckSystemAlarmEvent(tag = tag, enableYn = enableYn ?: throw f_2.g("enableYn", "enableYn", reader))
		} else {
			// Concurrent first calls may each look up the constructor. All of them get the same
			// one, so the last write wins.
			val localConstructor = constructorCache ?: CheckSystemAlarmEvent::class.java.getDeclaredConstructor(
				Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, f_2.c)
			.also { constructorCache = it }
			return localConstructor.newInstance(enableYn ?: throw f_2.g("enableYn", "enableYn", reader), tag, mask, null)
		}
	}

	override fun toJson(writer: qc.w_2, value: CheckSystemAlarmEvent?) {
		@Suppress("DEPRECATION_ERROR")
		if (value == null) {
			// A null value is rejected instead of being written as JSON null.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		} else {
			writer.g()
			writer.N("enableYn")
			enableYnAdapter.toJson(writer, value.enableYn)
			writer.N("tag")
			// The tag key is written whether tag is null or not.
			tagAdapter.toJson(writer, value.tag)
			writer.z()
		}
	}

	override fun toString(): String {
		// 43 equals the length of the literal.
		return StringBuilders.build(43, "GeneratedJsonAdapter(CheckSystemAlarmEvent)")
	}
}
