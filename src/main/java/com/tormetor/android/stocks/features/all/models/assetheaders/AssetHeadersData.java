package com.tormetor.android.stocks.features.all.models.assetheaders;

import assetheadersproto.AssetHeadersDataBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AssetHeadersData extends GeneratedMessageLite<AssetHeadersData, AssetHeadersDataBuilder>
		implements MessageLiteOrBuilder {
	public static final int IS_EXPANDED_FIELD_NUMBER = 1;
	public static final int ORDER_FIELD_NUMBER = 2;
	private static volatile Parser<AssetHeadersData> PARSER;
	private static final AssetHeadersData DEFAULT_INSTANCE = new AssetHeadersData();
	private MapFieldLite<String, Boolean> isExpanded_ = MapFieldLite.emptyMapField();
	private Internal.ProtobufList<String> order_ = GeneratedMessageLite.emptyProtobufList();

	static {
		GeneratedMessageLite.registerDefaultInstance(AssetHeadersData.class, DEFAULT_INSTANCE);
	}

	private AssetHeadersData() {}

	private void addAllOrder(Iterable<String> values) {
		ensureOrderIsMutable();
		AbstractMessageLite.addAll(values, order_);
	}

	private void addOrder(String value) {
		value.getClass();
		ensureOrderIsMutable();
		order_.add(value);
	}

	private void addOrderBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		ensureOrderIsMutable();
		order_.add(value.toStringUtf8());
	}

	private void clearOrder() {
		order_ = GeneratedMessageLite.emptyProtobufList();
	}

	public static Map mutableIsExpandedMapOf(AssetHeadersData message) {
		return message.getMutableIsExpandedMap();
	}

	// Copies the list before writing when it is no longer mutable.
	private void ensureOrderIsMutable() {
		Internal.ProtobufList<String> tmp = order_;
		if (!tmp.isModifiable()) {
			order_ = GeneratedMessageLite.mutableCopy(tmp);
		}
	}

	public static AssetHeadersData defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static AssetHeadersData getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private Map<String, Boolean> getMutableIsExpandedMap() {
		return internalGetMutableIsExpanded();
	}

	private MapFieldLite<String, Boolean> internalGetIsExpanded() {
		return isExpanded_;
	}

	private MapFieldLite<String, Boolean> internalGetMutableIsExpanded() {
		if (!isExpanded_.isMutable()) {
			isExpanded_ = isExpanded_.mutableCopy();
		}
		return isExpanded_;
	}

	public static AssetHeadersDataBuilder newBuilder() {
		return DEFAULT_INSTANCE.createBuilder();
	}

	public static AssetHeadersData parseDelimitedFrom(InputStream input) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}


	public static AssetHeadersData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}


	public static Parser<AssetHeadersData> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	private void setOrder(int index, String value) {
		value.getClass();
		ensureOrderIsMutable();
		order_.set(index, value);
	}

	public boolean containsIsExpanded(String key) {
		key.getClass();
		return internalGetIsExpanded().containsKey(key);
	}

	@Override
	public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new AssetHeadersData();
			case NEW_BUILDER:
				return new AssetHeadersDataBuilder();
			case BUILD_MESSAGE_INFO:
			{
				Object[] objects = {
					"isExpanded_", assetheadersproto.IsExpandedDefaultEntryHolder.defaultEntry, "order_"
				};
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\u0001\u0001\0\u00012\u0002\u021a", objects);
			}
			case GET_DEFAULT_INSTANCE:
			{
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER:
				Parser<AssetHeadersData> parser = PARSER;
				if (parser == null) {
					synchronized (AssetHeadersData.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new GeneratedMessageLite.DefaultInstanceBasedParser<AssetHeadersData>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			case GET_MEMOIZED_IS_INITIALIZED:
				return (byte) 1;
			case SET_MEMOIZED_IS_INITIALIZED:
				return null;
		}
		throw new UnsupportedOperationException();
	}

	@java.lang.Deprecated
	public Map<String, Boolean> getIsExpanded() {
		return getIsExpandedMap();
	}


	public int getIsExpandedCount() {
		return internalGetIsExpanded().size();
	}


	public Map<String, Boolean> getIsExpandedMap() {
		return Collections.unmodifiableMap(internalGetIsExpanded());
	}


	public boolean getIsExpandedOrDefault(String key, boolean defaultValue) {
		key.getClass();
		MapFieldLite<String, Boolean> internal = internalGetIsExpanded();
		return internal.containsKey(key) ? internal.get(key).booleanValue() : defaultValue;
	}


	public boolean getIsExpandedOrThrow(String key) {
		key.getClass();
		MapFieldLite<String, Boolean> internal = internalGetIsExpanded();
		if (!internal.containsKey(key)) {
			throw new IllegalArgumentException();
		}

		return internal.get(key).booleanValue();
	}


	public String getOrder(int index) {
		return order_.get(index);
	}


	public ByteString getOrderBytes(int index) {
		return ByteString.copyFromUtf8(order_.get(index));
	}


	public int getOrderCount() {
		return order_.size();
	}


	public List<String> getOrderList() {
		return order_;
	}
	public static AssetHeadersDataBuilder newBuilder(AssetHeadersData prototype) {
		return DEFAULT_INSTANCE.createBuilder(prototype);
	}
	public static AssetHeadersData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static AssetHeadersData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static AssetHeadersData parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static AssetHeadersData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static AssetHeadersData parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static AssetHeadersData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static AssetHeadersData parseFrom(InputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static AssetHeadersData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static AssetHeadersData parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static AssetHeadersData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
}
