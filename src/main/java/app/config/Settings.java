/*
 * Defines a lite protobuf message holding an integer version and a KMS AEAD key format, built on
 * the GeneratedMessageLite runtime. The static initializer creates and registers the shared
 * default instance, which dynamicMethod, the builder and parseFrom all rely on. Reads of params
 * fall back to the format's default instance while unset, and the static mutators write straight
 * into the message they are given.
 */
package app.config;

import com.google.crypto.tink.proto.KmsAeadKeyFormat;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class Settings extends GeneratedMessageLite<Settings, Settings.Builder>
    implements MessageLiteOrBuilder {
  private static final Settings DEFAULT_INSTANCE;
  /**
   * Volatile so that a parser published by one thread under the lock in dynamicMethod is seen
   * fully built by threads that read it without the lock.
   */
  private static volatile Parser<Settings> PARSER;

  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;

  public static final int PARAMS_FIELD_NUMBER = 2;
  private KmsAeadKeyFormat params_;

  // Answers the runtime's requests by the ordinal of the requested operation.
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // Names follow field-number order, version_ for 1 then params_ for 2, so changing the
          // order changes how fields map.
          Object[] objects = {"version_", "params_"};
          String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new Settings();
      case 4:
        return new Settings.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked locking: the unlocked read is the fast path, and the re-read under the
          // lock keeps two racing threads from each publishing their own parser.
          Parser<Settings> parser = PARSER;
          if (parser == null) {
            synchronized (Settings.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
      ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Settings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<Settings, Settings.Builder>
      implements MessageLiteOrBuilder {
    public Builder() {
      // Every builder starts from the shared default, so unset fields read as 0 and the default
      // params.
      super(Settings.getDefaultInstance());
    }
  }

  public final int getVersion() {
    return version_;
  }

  public static void clearVersion(Settings settings) {
    // Zero is the int default, so a cleared version reads the same as one never set.
    settings.version_ = 0;
  }

  public final KmsAeadKeyFormat getParams() {
    // A null field means unset, so callers get the shared default and never null.
    return params_ == null ? KmsAeadKeyFormat.getDefaultInstance() : params_;
  }

  public static void setParams(Settings settings, KmsAeadKeyFormat value) {
    // Throws NullPointerException on null before the assignment, leaving the old params in place.
    value.getClass();
    settings.params_ = value;
  }

  public static Settings.Builder newBuilder() {
    return (Settings.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  static {
    // Must run before any use of DEFAULT_INSTANCE, since parseFrom, newBuilder and dynamicMethod
    // all read it.
    Settings defaultInstance = new Settings();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(Settings.class, defaultInstance);
  }
}
