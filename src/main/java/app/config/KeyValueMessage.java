package app.config;

import r4.b1_2;
import r4.q0_2;
import r4.x0_2;

public final class KeyValueMessage
    extends r4.w_2<
        KeyValueMessage, KeyValueMessage.Builder>
    implements q0_2 {
  private static final KeyValueMessage DEFAULT_INSTANCE;

  private int version_;
  private r4.h_2 keyValue_;

  public KeyValueMessage() {
    keyValue_ = r4.h_2.e;
  }

  // Generated-message operations are dispatched by the operation's ordinal
  @Override
  public final Object m(
      r4.w_2.f_2 method) {
    switch (method.ordinal()) {
      case 0:
        {
          return (byte) 1;
        }
      case 1:
        {
          return null;
        }
      case 2:
        {
          Object[] objects = {"version_", "keyValue_"};
          return new b1_2(DEFAULT_INSTANCE, "", objects);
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
          if (PARSER == null) {
            synchronized (KeyValueMessage.class) {
              if (PARSER == null) {
                PARSER = new r4.w_2.b_2<>(DEFAULT_INSTANCE);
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
      extends r4.w_2.a_2<
          KeyValueMessage, Builder>
      implements q0_2 {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile x0_2<KeyValueMessage> PARSER;

  public static final int KEY_VALUE_FIELD_NUMBER = 3;

  public final r4.h_2 getKeyValue() {
    return keyValue_;
  }

  public static KeyValueMessage parseFrom(
      r4.h_2 data,
      r4.o_2 extensionRegistry) {
    return r4.w_2.q(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static void clearVersion(KeyValueMessage instance) {
    instance.version_ = 0;
  }

  public static KeyValueMessage.Builder newBuilder() {
    return (KeyValueMessage.Builder)
        DEFAULT_INSTANCE.l();
  }

  static {
    DEFAULT_INSTANCE = new KeyValueMessage();
    r4.w_2.t(
        KeyValueMessage.class,
        DEFAULT_INSTANCE);
  }

  public static void setKeyValue(
      KeyValueMessage instance,
      r4.h_2.f_2 value) {
    instance.keyValue_ = value;
  }
}
