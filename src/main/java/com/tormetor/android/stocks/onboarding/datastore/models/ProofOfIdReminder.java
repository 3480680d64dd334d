package com.tormetor.android.stocks.onboarding.datastore.models;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import builders.ProofOfIdReminderBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ProofOfIdReminder extends GeneratedMessageLite<ProofOfIdReminder, ProofOfIdReminderBuilder>
        implements MessageLiteOrBuilder {
    private static final ProofOfIdReminder DEFAULT_INSTANCE;
    public static final int ONEMINUTE_FIELD_NUMBER = 1;
    private static volatile Parser<ProofOfIdReminder> PARSER = null;
    public static final int TOMORROW_FIELD_NUMBER = 4;
    public static final int TONIGHT_FIELD_NUMBER = 3;
    public static final int TWOHOURS_FIELD_NUMBER = 2;
    private boolean oneMinute_;
    private boolean tomorrow_;
    private boolean tonight_;
    private boolean twoHours_;

    static {
        ProofOfIdReminder defaultInstance = new ProofOfIdReminder();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProofOfIdReminder.class, defaultInstance);
    }

    private ProofOfIdReminder() {
    }

    private void clearOneMinute() {
        this.oneMinute_ = false;
    }

    private void clearTomorrow() {
        this.tomorrow_ = false;
    }

    private void clearTonight() {
        this.tonight_ = false;
    }

    private void clearTwoHours() {
        this.twoHours_ = false;
    }

    // Static accessors so the builder can reach the private setters.
    public static void setOneMinuteOf(ProofOfIdReminder reminder, boolean value) {
        reminder.setOneMinute(value);
    }

    public static void setTomorrowOf(ProofOfIdReminder reminder, boolean value) {
        reminder.setTomorrow(value);
    }

    public static void setTonightOf(ProofOfIdReminder reminder, boolean value) {
        reminder.setTonight(value);
    }

    public static ProofOfIdReminder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTwoHoursOf(ProofOfIdReminder reminder, boolean value) {
        reminder.setTwoHours(value);
    }

    public static ProofOfIdReminder defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProofOfIdReminderBuilder newBuilder() {
        return (ProofOfIdReminderBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProofOfIdReminder parseDelimitedFrom(InputStream input)
            throws IOException {
        return (ProofOfIdReminder) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProofOfIdReminder parseFrom(ByteBuffer buffer)
            throws InvalidProtocolBufferException {
        return (ProofOfIdReminder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Parser<ProofOfIdReminder> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setOneMinute(boolean value) {
        this.oneMinute_ = value;
    }

    private void setTomorrow(boolean value) {
        this.tomorrow_ = value;
    }

    private void setTonight(boolean value) {
        this.tonight_ = value;
    }

    private void setTwoHours(boolean value) {
        this.twoHours_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProofOfIdReminder();
            case NEW_BUILDER:
                return new ProofOfIdReminderBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007", new Object[] {
                    "oneMinute_", "twoHours_", "tonight_", "tomorrow_"
                });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProofOfIdReminder> parser = PARSER;
                if (parser == null) {
                    synchronized (ProofOfIdReminder.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ProofOfIdReminder>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public boolean getOneMinute()
    {
        return this.oneMinute_;
    }

    public boolean getTomorrow()
    {
        return this.tomorrow_;
    }

    public boolean getTonight()
    {
        return this.tonight_;
    }

    public boolean getTwoHours()
    {
        return this.twoHours_;
    }

    public static ProofOfIdReminderBuilder newBuilder(ProofOfIdReminder prototype) {
        return (ProofOfIdReminderBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ProofOfIdReminder parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProofOfIdReminder parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static ProofOfIdReminder parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProofOfIdReminder parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProofOfIdReminder parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProofOfIdReminder parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProofOfIdReminder parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProofOfIdReminder parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProofOfIdReminder parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProofOfIdReminder parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

}
