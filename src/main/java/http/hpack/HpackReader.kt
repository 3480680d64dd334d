/*
 * Decodes HPACK header data: prefixed integers, length-prefixed strings that may be Huffman coded,
 * and header names looked up in a static table or a byte-limited dynamic table. The dynamic table
 * fills headerTable from the end downward, so the newest entry sits just after dynamicTableHead
 * and the oldest sits at the top. dynamicTable mirrors these entries as a list kept oldest first.
 * Each insert evicts the oldest entries until the byte total fits maxDynamicTableSize.
 */
package http.hpack

import java.io.EOFException
import java.io.IOException

import huffman.HuffmanNode
import kotlin.coroutines.f_2
import okio.ByteString

internal class HpackReader(source: LimitBracketSerializer) {
    
    private val headerTableSizeLimit = 4096
    private var maxDynamicTableSize = 4096

    private val dynamicTable = mutableListOf<Header>()
    private val source = f_2.d(source)
    private var headerTable = arrayOfNulls<Header>(8)
    
    /**
     * This is the free slot just below the newest entry; a value of -1 means every slot is used.
     */
    private var dynamicTableHead = headerTable.size - 1
    private var dynamicTableCount = 0
    private var dynamicTableByteCount = 0

    fun evictToRecoverBytes(bytesToRecover: Int): Int {
        var remaining = bytesToRecover
        var count = 0
        if (bytesToRecover > 0) {
            // The loop walks down from the top, oldest entry first, subtracting each entry's size
            // until enough bytes are freed.
            for (j in headerTable.indices.reversed()) {
                if (j < dynamicTableHead || remaining <= 0) {
                    break
                }


                (headerTable[j] ?: throw NullPointerException()).run {
                    remaining -= byteSize
                    dynamicTableByteCount -= byteSize
                    dynamicTableCount--
                    count++
                }
            }
            // dynamicTable holds the entries oldest first, so the evicted ones are its first count.
            dynamicTable.subList(0, count).clear()
            // The survivors move up by count slots so that they again end at the top;
            // dynamicTableCount has already been reduced here, so only survivors are copied.
            System.arraycopy(headerTable, dynamicTableHead + 1, headerTable,
                    dynamicTableHead + 1 + count, dynamicTableCount)
            dynamicTableHead += count
        }

        return count
    }

    /**
     * Returns a header name from the static table or from the dynamic table with the given zero-based index.
     *
     * Do not mutate the returned header!
     */
    @Throws(IOException::class)
    fun getName(index: Int): ByteString {
        return if (index in 0..StaticTable.headers.lastIndex) {
            StaticTable.headers[index].name
        } else {
            // Indices past the static table count into the dynamic table newest first: with S
            // static entries, index S reads the slot just after dynamicTableHead.
            val dynamicTableIndex = dynamicTableHead + 1 + (index - StaticTable.headers.size)
            if (dynamicTableIndex < 0 || dynamicTableIndex >= headerTable.size) {
                throw IOException("Header index too large ${index + 1}")
            }
            headerTable[dynamicTableIndex] ?: throw NullPointerException()

            headerTable[dynamicTableIndex]!!.name
        }
    }

    fun insertIntoDynamicTable(entry: Header) {
        dynamicTable.add(entry)

        var delta = entry.byteSize
        // An entry larger than the whole limit is never stored; it empties the table instead.
        if (delta > maxDynamicTableSize) {
            headerTable.forEachIndexed { index, s ->
                headerTable[index] = null
            }
            dynamicTable.clear()
            dynamicTableHead = headerTable.lastIndex
            dynamicTableCount = 0
            dynamicTableByteCount = 0
            return
        }

        // For example, 4000 bytes held, a 200-byte entry and a 4096 limit give 104 bytes to evict;
        // a result of zero or less evicts nothing.
        val bytesToRecover = dynamicTableByteCount + delta - maxDynamicTableSize
        evictToRecoverBytes(bytesToRecover)

        // This is reached only when every slot is used, so head is -1: 8 full slots become 16,
        // with the entries at 8 to 15 and head at 7.
        if (dynamicTableCount + 1 > headerTable.size) {
            val doubled = arrayOfNulls<Header>(headerTable.size * 2)

            val newHead = headerTable.size - 1
            System.arraycopy(headerTable, 0, doubled, headerTable.size, headerTable.size)
            dynamicTableHead = newHead
            headerTable = doubled
        }
        headerTable[dynamicTableHead--] = entry
        dynamicTableCount++

        dynamicTableByteCount += delta
    }

    @Throws(EOFException::class)
    fun readByteString(): ByteString {
        val firstByte = source.readByte().toInt() and 0xff

        // The top bit flags Huffman coding, and the low seven bits start the length.
        val huffmanDecode = firstByte and 0x80 == 0x80 // 1NNNNNNN
        val length = readInt(firstByte, 0x7f) // LLLLLLL

        return if (huffmanDecode) {
            val decodedLength = length.toLong()

            val writer = okio.g_2()
            var node = Huffman.root
            var current = 0
            var nr_bits_encoded = 0
            for (i in 0 until decodedLength) {
                val b = source.readByte().toInt() and 0xff
                // Only the low pending bits are ever read, at most 15 of them, so bits shifted out
                // of the Int do no harm.
                current = current shl 8 or b
                nr_bits_encoded += 8
                while (nr_bits_encoded >= 8) {
                    val c = current ushr nr_bits_encoded - 8 and 0xff
                    node = (node.children as Array<HuffmanNode?>)[c]
                            ?: throw IOException("Invalid Huffman code")
                    // A leaf consumes only its bitCount bits and leaves the rest pending for the
                    // next lookup; an inner node consumes all eight bits and descends.
                    if (node.children == null) {
                        writer.g1(node.symbol)
                        nr_bits_encoded -= node.bitCount
                        node = Huffman.root
                    } else {
                        nr_bits_encoded -= 8
                    }
                }
            }

            // Leftover bits are shifted up and zero-padded to a full byte; a code needing more
            // bits than remain is padding, and decoding ends there.
            while (nr_bits_encoded > 0) {
                val c = current shl 8 - nr_bits_encoded and 0xff
                node = (node.children as Array<HuffmanNode?>)[c]
                        ?: throw IOException("Invalid Huffman code")
                if (node.children != null || node.bitCount > nr_bits_encoded) {
                    break
                }
                writer.g1(node.symbol)
                nr_bits_encoded -= node.bitCount
                node = Huffman.root
            }

            writer.U0()
        } else {
            source.t(length.toLong())
        }
    }

    @Throws(EOFException::class)
    fun readInt(firstByte: Int, prefixMask: Int): Int {
        val prefix = firstByte and prefixMask
        if (prefix < prefixMask) {
            return prefix // This was a single byte value.
        }

        // This is a multibyte value. Read 7 bits at a time.
        var result = prefixMask
        // With mask 0x7f, the bytes 0x85 then 0x02 give 127 + 5 = 132, and then 132 + (2 shl 7) =
        // 388.
        var shift = 0
        while (true) {
            var b = source.readByte().toInt() and 0xff
            // The sum is checked as a Long before it is added, so a value past Int.MAX_VALUE, or a
            // sixth byte, throws instead of wrapping.
            if (shift > 28 || result + ((b and 0x7f).toLong() shl shift) > Int.MAX_VALUE) {
                throw IOException("HPACK integer overflow")
            }
            if (b and 0x80 != 0) { // Equivalent to (b >= 128) since b is a byte.
                result += b and 0x7f shl shift // Accumulate last seven bits (0x7f).
                shift += 7
            } else {
                result += b shl shift // Final byte.
                break
            }
        }
    return result
    }
}
