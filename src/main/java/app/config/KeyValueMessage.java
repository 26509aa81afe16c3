/*
 * Defines a protobuf-lite message that carries an integer version and a byte string, built on the
 * shaded protobuf runtime packaged with Tink. The runtime drives the class through dynamicMethod,
 * which supplies the shared default instance, fresh instances, builders, the field layout and a
 * lazily created parser. The static block creates and registers the default instance, and Builder,
 * newBuilder and parseFrom all depend on that step having run.
 */
package app.config;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class KeyValueMessage
    extends GeneratedMessageLite<
        KeyValueMessage, KeyValueMessage.Builder>
    implements MessageLiteOrBuilder {
  /**
   * Shared empty message that parsing and every builder start from; writing to it through the
   * static setters would change what all of them start from.
   */
  private static final KeyValueMessage DEFAULT_INSTANCE;

  private int version_;
  private ByteString keyValue_;

  public KeyValueMessage() {
    // Starts as the empty byte string, so getKeyValue on a fresh instance never returns null.
    keyValue_ = ByteString.EMPTY;
  }

  // Generated-message operations are dispatched by the operation's ordinal
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        {
          // The constant 1 marks every instance as initialized, so no field check runs.
          return (byte) 1;
        }
      case 1:
        {
          // There is no memoized flag to store, because case 0 always answers 1.
          return null;
        }
      case 2:
        {
          // Field names listed in the order the runtime binds them to the message layout; renaming
          // a field without updating this array breaks reflection-based parsing and serialization.
          Object[] objects = {"version_", "keyValue_"};
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        {
          return new KeyValueMessage();
        }
      case 4:
        {
          return new KeyValueMessage.Builder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          // Double-checked locking: the volatile PARSER lets the unsynchronized first check see a
          // fully built parser, and the lock ensures only one parser is created under concurrent
          // first calls.
          if (PARSER == null) {
            synchronized (KeyValueMessage.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static KeyValueMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final int VERSION_FIELD_NUMBER = 1;

  public final int getVersion() {
    return version_;
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<
          KeyValueMessage, Builder>
      implements MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile Parser<KeyValueMessage> PARSER;

  public static final int KEY_VALUE_FIELD_NUMBER = 3;

  public final ByteString getKeyValue() {
    return keyValue_;
  }

  public static KeyValueMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Delegates to the inherited parser with the default instance as template; malformed bytes
    // raise InvalidProtocolBufferException.
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static void clearVersion(KeyValueMessage instance) {
    // Resets to 0, the protobuf default for an int field.
    instance.version_ = 0;
  }

  public static KeyValueMessage.Builder newBuilder() {
    // createBuilder reaches dynamicMethod case 4, which always builds this Builder, so the cast
    // holds.
    return (KeyValueMessage.Builder)
        DEFAULT_INSTANCE.createBuilder();
  }

  static {
    DEFAULT_INSTANCE = new KeyValueMessage();
    // Registration runs before any builder or parser can read DEFAULT_INSTANCE.
    registerDefaultInstance(
        KeyValueMessage.class,
        DEFAULT_INSTANCE);
  }

  public static void setKeyValue(
      KeyValueMessage instance,
      ByteString value) {
    instance.keyValue_ = value;
  }
}
