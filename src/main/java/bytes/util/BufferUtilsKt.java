/*
 * Byte-level helpers over a segmented buffer whose segments link in a ring back to the head: a
 * multi-segment byte comparison, a line reader that strips LF or CRLF, and a trie-driven matcher
 * that picks one of several byte-string options. Each helper walks segments by switching data, pos
 * and limit together when pos reaches limit. select treats arriving back at the head segment as
 * the end of the data.
 */
package bytes.util;

import buffer.BufferSegment;
import buffer.SegmentedBuffer;
import buffer.SelectOptions;

import encoding.TextCharsets;

public abstract class BufferUtilsKt {
    /**
     * The sixteen lowercase hex digit characters as bytes.
     */
    public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(TextCharsets.DEFAULT);

    public static final boolean rangeEquals(BufferSegment segment, int pos, byte[] bytes, int byteCount) {
        int limit = segment.limit;
        byte[] data = segment.data;
        // Comparison starts at bytes[1] against data[pos], so bytes[0] is never checked here.
        // Example: byteCount 3 compares bytes[1] and bytes[2] only. When pos reaches limit the
        // walk moves to segment.next, so the range must fit within the linked segments.
        for (int index = 1; index < byteCount; index++) {
            if (pos == limit) {
                segment = segment.next;
                pos = segment.pos;
                limit = segment.limit;
                data = segment.data;
            }
            if (data[pos] != bytes[index]) {
                return false;
            }
            pos++;
        }
        return true;
    }

    // Reads up to the newline at the given offset, dropping a preceding '\r' if present.
    public static final String readUtf8Line(SegmentedBuffer buffer, long newline) {
        // The newline > 0 check keeps getByte from reading offset -1. Example: for "ab\r\n"
        // newline is 3 and byte 2 is 13, so two bytes "ab" are read and two are skipped. For
        // "ab\n" newline is 2, and two bytes are read and one skipped.
        if (newline <= 0 || buffer.getByte(newline - 1) != 13) {
            String line = buffer.readString(newline, TextCharsets.DEFAULT);
            buffer.skip(1L);
            return line;
        }
        String line = buffer.readString(newline - 1, TextCharsets.DEFAULT);
        buffer.skip(2L);
        return line;
    }

    // Walks the options trie over the buffer's segments. Returns the matched option index,
    // -1 if nothing matches, or -2 if the data ran out mid-match and selectTruncated is set.
    public static final int select(SegmentedBuffer buffer, SelectOptions options, boolean selectTruncated) {
        BufferSegment head = buffer.head;
        if (head == null) {
            if (selectTruncated) {
                return -2;
            }
            return -1;
        }
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        BufferSegment segment = head;
        // Holds the best fallback: the option index of the longest entry fully matched so far,
        // returned when a later byte fails.
        int prefixIndex = -1;
        int triePos = 0;
        outer: while (true) {
            int[] trie = options.trie;
            // Each node begins with two ints. A negative first value means a literal prefix of
            // that many bytes follows; a non-negative one counts single-byte choices. The second
            // int is an option index ending at this node, or -1.
            int scanOrPrefixSize = trie[triePos];
            int possiblePrefixIndex = trie[triePos + 1];
            triePos += 2;
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // segment is null here only when the data ended exactly on a node boundary.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrPrefixSize < 0) {
                // Compare a run of bytes against a prefix in the trie.
                int trieLimit = scanOrPrefixSize * -1 + triePos;
                while (true) {
                    nextPos = pos + 1;
                    int value = data[pos] & 0xff;
                    int nextTriePos = triePos + 1;
                    if (value != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTriePos == trieLimit;
                    if (nextPos == limit) {
                        segment = segment.next;
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        // Wrapping back to head means the data is exhausted. Mid-prefix this is a
                        // truncation; after a finished prefix it only marks segment null.
                        if (segment == head) {
                            if (!scanComplete) {
                                break outer;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                // Look the next byte up in a list of choices.
                nextPos = pos + 1;
                int value = data[pos] & 0xff;
                // The choice bytes occupy trie[triePos..scanLimit), and each choice's next step
                // sits scanOrPrefixSize entries later. Example: size 2 with choices at trie[2] and
                // trie[3] puts their steps at trie[4] and trie[5].
                int scanLimit = triePos + scanOrPrefixSize;
                while (true) {
                    if (triePos == scanLimit) {
                        return prefixIndex;
                    }
                    if (value == trie[triePos]) {
                        nextStep = trie[triePos + scanOrPrefixSize];
                        if (nextPos == limit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is a final option index; a negative one is the negated trie
            // position of the next node.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // Reached when the data ran out, either on a node boundary or partway through a prefix.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
