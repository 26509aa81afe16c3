/*
 * Defines a protobuf-lite message that pairs an integer version with a KmsEnvelopeAeadKeyFormat,
 * using Tink's shaded protobuf runtime. The runtime calls dynamicMethod to obtain the default
 * instance, new instances, builders, the field layout and a parser that is created once and
 * reused. The static initializer must register the default instance before the builders or
 * parseFrom use it. The nested format stays null until setParams assigns it, and getParams hides
 * that by substituting the format's default instance.
 */
package app.config;

import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class ParamsMessage extends GeneratedMessageLite<ParamsMessage, ParamsMessage.Builder>
    implements MessageLiteOrBuilder {
  /**
   * Template instance for parsing and building; it is assigned exactly once, in the static block.
   */
  private static final ParamsMessage DEFAULT_INSTANCE;

  private int version_;
  /**
   * Left null on new instances; read through getParams rather than directly.
   */
  private KmsEnvelopeAeadKeyFormat params_;

  public ParamsMessage() {}

  // Generated-message operations are dispatched by the operation's ordinal
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        {
          // Returning 1 reports every instance as initialized.
          return (byte) 1;
        }
      case 1:
        {
          // Nothing is memoized, since case 0 always reports initialized.
          return null;
        }
      case 2:
        {
          // Names must match the declared fields in layout order; the runtime resolves them
          // reflectively.
          Object[] objects = {"version_", "params_"};
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);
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
          // The first check skips locking once the parser exists, and volatile publication of
          // PARSER makes that read see a complete object.
          if (PARSER == null) {
            synchronized (ParamsMessage.class) {
              if (PARSER == null) {
                // Parser that clones DEFAULT_INSTANCE as the starting point for each parse.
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

  public static ParamsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final int VERSION_FIELD_NUMBER = 1;

  public final int getVersion() {
    return version_;
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<ParamsMessage, Builder>
      implements MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static volatile Parser<ParamsMessage> PARSER;

  public static final int PARAMS_FIELD_NUMBER = 2;

  public final KmsEnvelopeAeadKeyFormat getParams() {
    // Never returns null: an unset field yields the empty KmsEnvelopeAeadKeyFormat default.
    return params_ == null ? KmsEnvelopeAeadKeyFormat.getDefaultInstance() : params_;
  }

  public static ParamsMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Parses with DEFAULT_INSTANCE as template and throws InvalidProtocolBufferException on
    // malformed input.
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static void clearVersion(ParamsMessage instance) {
    instance.version_ = 0;
  }

  public static ParamsMessage.Builder newBuilder() {
    // Case 4 of dynamicMethod always yields ParamsMessage.Builder, which makes this cast valid.
    return (ParamsMessage.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  static {
    DEFAULT_INSTANCE = new ParamsMessage();
    registerDefaultInstance(
        ParamsMessage.class,
        DEFAULT_INSTANCE);
  }

  public static void setParams(
      ParamsMessage instance,
      KmsEnvelopeAeadKeyFormat value) {
    // Calling getClass throws NullPointerException for a null value before the field is written,
    // so params_ never becomes null through this setter.
    value.getClass();
    instance.params_ = value;
  }
}
