package app.config;

import r4.b1_2;
import r4.q0_2;
import r4.x0_2;

public final class ParamsMessage extends r4.w_2<ParamsMessage, ParamsMessage.Builder>
    implements q0_2 {
  private static final ParamsMessage DEFAULT_INSTANCE;

  private int version_;
  private Params params_;

  public ParamsMessage() {}

  // Generated-message operations are dispatched by the operation's ordinal
  @Override
  public final Object m(r4.w_2.f_2 method) {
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
          Object[] objects = {"version_", "params_"};
          return new b1_2(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        {
          return new ParamsMessage();
        }
      case 4:
        {
          return new ParamsMessage.Builder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          if (PARSER == null) {
            synchronized (ParamsMessage.class) {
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

  public static ParamsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final int VERSION_FIELD_NUMBER = 1;

  public final int getVersion() {
    return version_;
  }

  public static final class Builder
      extends r4.w_2.a_2<ParamsMessage, Builder>
      implements q0_2 {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile x0_2<ParamsMessage> PARSER;

  public static final int PARAMS_FIELD_NUMBER = 2;

  public final Params getParams() {
    return params_ == null ? Params.getDefaultInstance() : params_;
  }

  public static ParamsMessage parseFrom(
      r4.h_2 data,
      r4.o_2 extensionRegistry) {
    return r4.w_2.q(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static void clearVersion(ParamsMessage instance) {
    instance.version_ = 0;
  }

  public static ParamsMessage.Builder newBuilder() {
    return (ParamsMessage.Builder) DEFAULT_INSTANCE.l();
  }

  static {
    DEFAULT_INSTANCE = new ParamsMessage();
    r4.w_2.t(
        ParamsMessage.class,
        DEFAULT_INSTANCE);
  }

  public static void setParams(
      ParamsMessage instance,
      Params value) {
    value.getClass();
    instance.params_ = value;
  }
}
