/*
 * Shared JSON entry point. decodeFromString runs a streaming decoder over a lexer and then
 * requires that only whitespace remains. encodeToString writes through a writer whose char buffer
 * comes from a shared pool when one is available. INSTANCE is built once in the static block, with
 * an empty serializers module.
 */
package json;

import decoder.StreamingJsonDecoder;

import lexer.JsonLexer;

import androidx.datastore.preferences.protobuf.j_2;

import app.media.TaggedDelegate;

import writer.ReusableWriter;

import kotlin.jvm.internal.Intrinsics;

import config.ObjectPool;

import serial.SerialStrategy;

import jsoninternal.JsonTokens;

import jsoninternal.PoolHolder;

import jsoninternal.WriteMode;

import emptymodule.ModuleHolder;

import compat.CharArrayDeque;

import serialmodule.SerializersModule;

public final class Json {
  public static final Json INSTANCE;

  public final ObjectPool pool;

  public final SerializersModule config;

  public final TaggedDelegate cache;

  public Json() {
    this.pool = new ObjectPool(2);
    this.config = ModuleHolder.EMPTY;
    this.cache = new TaggedDelegate(27);
  }

  public final Object decodeFromString(SerialStrategy deserializer, String string) {
    Intrinsics.checkNotNullParameter(deserializer, "deserializer");
    ObjectPool objectPool = this.pool;
    objectPool.getClass();
    JsonLexer lexer = new JsonLexer(string);
    Object result = (new StreamingJsonDecoder(this, WriteMode.OBJ, lexer, deserializer.getDescriptor())).decodeSerializableValue(deserializer);

    // Only whitespace may follow the decoded value
    int position = lexer.position;
    byte token;
    while (true) {
      // token stays 10 only when the scan runs off the end of the source. The first non-whitespace
      // character instead sets token from its class and moves position past that character.
      token = 10;
      String source = (String) lexer.source;
      // A position of -1 is treated the same as the end of the source.
      if (position == -1 || position >= source.length()) {
        lexer.position = source.length();
        break;
      }
      int next = position + 1;
      char current = source.charAt(position);
      if (current != ' ' && current != '\n' && current != '\r' && current != '\t') {
        lexer.position = next;
        token = JsonTokens.tokenClass(current);
        break;
      }
      position = next;
    }
    if (token != 10) {
      // The message quotes the character at lexer.position minus one, which is the offending
      // character, because position was moved past it.
      JsonLexer.fail(lexer, "Expected EOF after parsing, but had " + string.charAt(lexer.position - 1) + " instead", 0, 6);
      throw null;
    }
    return result;
  }

  public final String encodeToString(SerialStrategy serializer, Object value) {
    Intrinsics.checkNotNullParameter(serializer, "serializer");
    ReusableWriter writer = new ReusableWriter(9, (byte) 0);

    j_2 charPool = PoolHolder.charPool;
    char[] buffer = null;
    // The lock guards the shared pool, and the last pooled array is taken if there is one.
    synchronized (charPool) {
      CharArrayDeque arrays = (CharArrayDeque) charPool.b;
      boolean empty = arrays.isEmpty();
      char[] pooled = (char[]) (empty ? null : arrays.removeLast());
      if (pooled != null) {
        buffer = pooled;
        charPool.a -= pooled.length;
      }
    }

    if (buffer == null) {
      buffer = new char[128];
    }

    writer.buffer = buffer;

    try {
      JsonTokens.writeValue(this, writer, serializer, value);
      return writer.toString();
    } finally {
      // release runs whether writing succeeds or throws, after toString has already produced the
      // result.
      writer.release();
    }
  }

  static {
    Json json = new Json();
    INSTANCE = json;
  }
}
