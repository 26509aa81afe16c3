package app.config;

import r4.b1_2;
import r4.h_2;
import r4.o_2;
import r4.q0_2;
import r4.w_2;
import r4.x0_2;

public final class Settings extends w_2<Settings, Settings.Builder>
    implements q0_2 {
  private static final Settings DEFAULT_INSTANCE;
  private static volatile x0_2<Settings> PARSER;

  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;

  public static final int PARAMS_FIELD_NUMBER = 2;
  private Params params_;

  // Answers the runtime's requests by the ordinal of the requested operation.
  @Override
  public final Object m(w_2.f_2 method) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = {"version_", "params_"};
          String info = "";
          return new b1_2(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new Settings();
      case 4:
        return new Settings.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          x0_2<Settings> parser = PARSER;
          if (parser == null) {
            synchronized (Settings.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new w_2.b_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static Settings parseFrom(
      h_2 data, o_2 extensionRegistry) {
    return w_2.q(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Settings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends w_2.a_2<Settings, Settings.Builder>
      implements q0_2 {
    public Builder() {
      super(Settings.getDefaultInstance());
    }
  }

  public final int getVersion() {
    return version_;
  }

  public static void clearVersion(Settings settings) {
    settings.version_ = 0;
  }

  public final Params getParams() {
    return params_ == null ? Params.getDefaultInstance() : params_;
  }

  public static void setParams(Settings settings, Params value) {
    value.getClass();
    settings.params_ = value;
  }

  public static Settings.Builder newBuilder() {
    return (Settings.Builder) DEFAULT_INSTANCE.l();
  }

  static {
    Settings defaultInstance = new Settings();
    DEFAULT_INSTANCE = defaultInstance;
    w_2.t(Settings.class, defaultInstance);
  }
}
