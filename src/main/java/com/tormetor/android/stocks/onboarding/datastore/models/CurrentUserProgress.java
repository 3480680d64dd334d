package com.tormetor.android.stocks.onboarding.datastore.models;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import builders.CurrentUserProgressBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CurrentUserProgress extends GeneratedMessageLite<CurrentUserProgress, CurrentUserProgressBuilder>
        implements MessageLiteOrBuilder {
    private static final CurrentUserProgress DEFAULT_INSTANCE;
    public static final int PROGRESS_FIELD_NUMBER = 2;
    private static volatile Parser<CurrentUserProgress> PARSER = null;
    public static final int STEP_FIELD_NUMBER = 1;
    private int progress_;
    private int step_;

    static {
        CurrentUserProgress defaultInstance = new CurrentUserProgress();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CurrentUserProgress.class, defaultInstance);
    }

    private CurrentUserProgress() {
    }

    private void clearProgress() {
        this.progress_ = 0;
    }

    private void clearStep() {
        this.step_ = 0;
    }

    // Static accessors so the builder can reach the private setters.
    public static void setProgressOf(CurrentUserProgress progress, int value) {
        progress.setProgress(value);
    }

    public static void setStepOf(CurrentUserProgress progress, int value) {
        progress.setStep(value);
    }

    public static CurrentUserProgress defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CurrentUserProgress getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CurrentUserProgressBuilder newBuilder() {
        return (CurrentUserProgressBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CurrentUserProgress parseDelimitedFrom(InputStream input)
            throws IOException {
        return (CurrentUserProgress) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrentUserProgress parseFrom(ByteBuffer buffer)
            throws InvalidProtocolBufferException {
        return (CurrentUserProgress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setProgress(int value) {
        this.progress_ = value;
    }

    private void setStep(int value) {
        this.step_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method)
        {
            case NEW_MUTABLE_INSTANCE:
                return new CurrentUserProgress();
            case NEW_BUILDER:
                return new CurrentUserProgressBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0004\u0002\u0004", new Object[] {
                    "step_", "progress_"
                });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CurrentUserProgress> parser = PARSER;
                if (parser == null) {
                    synchronized (CurrentUserProgress.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<CurrentUserProgress>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte)1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getProgress()
    {
        return this.progress_;
    }

    public int getStep()
    {
        return this.step_;
    }

    public static CurrentUserProgressBuilder newBuilder(CurrentUserProgress prototype) {
        return (CurrentUserProgressBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CurrentUserProgress parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CurrentUserProgress parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static CurrentUserProgress parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CurrentUserProgress parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CurrentUserProgress parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CurrentUserProgress parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CurrentUserProgress parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrentUserProgress parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CurrentUserProgress parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrentUserProgress parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
