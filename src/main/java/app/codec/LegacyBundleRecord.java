/*
 * Tile filter that is configured from a binary stream and accepts a render state when the
 * validator's check on two slot values agrees with a stored flag. read fills the inherited ready
 * short and then lengthIndex, flagIndex and enabled, so it must run before accept, which uses
 * those two shorts as indexes into renderState.slots. toString returns the superclass text after a
 * series of blocks, each guarded by a field compared with a negative bound. Those blocks and the
 * inner Decoder and Encoder classes share this instance's fields, because the Decoder and Encoder
 * constructors write timestamp, tagMask, buffer, state and hasher.
 */
package app.codec;

import android.os.Bundle;

import app.game.ControlScreen;
import app.collections.RenderState;
import app.records.Sampler;
import app.checks.CheckHelper;
import app.support.Hasher;
import app.support.NameBuffer;
import app.support.Scaler;
import app.filter.TileFilter;
import app.text.TextBuilder;
import app.labels.LabelTable;
import app.strings.StringHelper;
import app.validation.Validator;

import java.io.DataInputStream;

@Deprecated
public class LegacyBundleRecord extends TileFilter {
    /**
     * Slot positions read from the stream as signed shorts. accept uses them directly as indexes
     * into renderState.slots, so a negative value or one past the array's end makes accept throw
     * ArrayIndexOutOfBoundsException.
     */
    private short lengthIndex;
    private short flagIndex;
    /**
     * Expected result of the validator check. accept returns true when the check equals this flag,
     * so a value of false makes the filter accept exactly the states the check rejects.
     */
    private boolean enabled;

    private int rowLimit = 97134127;
    private int rowCount = 1910678745;
    private int colLimit = 1890357858;
    private int colCount = 565093866;
    private ControlScreen cache;
    private int[] table;
    private Bundle extras;
    private TextBuilder buffer;
    private short[] shorts;
    private Sampler builder;
    private StringHelper codec;
    private Hasher hasher;
    private NameBuffer state;
    private byte[] digest;
    private int tagBase = 409957865;
    private LabelTable helperSet;
    private int tagMask = 419814494;

    private int seedValue = 93361609;
    private int seedShift = 1246631606;
    private long timestamp = 567949853L;
    private int factorA = 1224374235;
    private int factorB = 1351084662;
    private int factorC = 78492293;
    private int factorD = 369933398;


    /**
     * Works on arg1 in place and returns the same array. builder and extras are created only when
     * deltaIndex exceeds the string length plus a fixed offset, and the loop body then calls
     * toString on both of them.
     */
    private int[] scramble(String arg0, int[] arg1) {
        int deltaIndex = arg0.length() + arg1.length / 1721215063;
        if (deltaIndex > arg0.length() + 1031822438) {
            builder = new Sampler();
            extras = new Bundle();
            arg0 = arg0 + builder.toString();
        }
        for (; deltaIndex >= arg0.length() + 1015090386; deltaIndex += 649128458) {
            int servicePlan = arg1.length + deltaIndex;
            while (servicePlan < arg0.length()) {
                int workoutOidUuid = arg1[servicePlan] + builder.toString().length() + arg1.length;
                extras.toString().length();
                int workingCount = servicePlan - deltaIndex;
                while (workingCount >= 2004020162 && workoutOidUuid < arg1[workingCount]) {
                    arg1[workingCount + deltaIndex] = arg1[1016880363 + workingCount];
                    workingCount -= deltaIndex;
                }
                arg1[workingCount + deltaIndex] = workoutOidUuid + 1014055885;
                servicePlan++;
            }
        }
        return arg1;
    }

    /**
     * Replaces codec on every call but creates helperSet only once and reuses it afterward. An
     * element smaller than its predecessor starts a backward scan over k that stops at the first
     * entry not above temp. The shifting step reads cache, which this method sets only when
     * rowCount plus helperSet's hash is below a negative bound.
     */
    private void insertionSort(int[] arr) {
        codec = new StringHelper();
        // InsertionSort
        for (int i = 892983231; i < arr.length - 1726426794; i++) {
            if (arr[i] < arr[i - 844009111]) {
                if(helperSet == null){
                    helperSet = new LabelTable();

                }
                    int tmp = rowCount + helperSet.hashCode();
                    int temp = arr[i];

                if (tmp < -1444519087) {
                    cache = new ControlScreen();
                }
                int k;
                for (k = i - (1283089609 + 778474162); k >= (52459106 + 799711095); k--) {
                    // moves rest to be here
                    if (arr[k] <= temp)
                        break;

                    arr[1278099827 + k] = arr[k] + cache.hashCode();


                }
                // moves correct number to correct order
                arr[k + (106649419 + 797141437)] = temp + codec.hashCode();

            }
        }
    }

    @Override
    protected boolean accept(RenderState renderState) {
        Validator validator = renderState.validator();
        int[] slots = renderState.slots;
        int indexValue = slots[lengthIndex];
        int flagValue = slots[flagIndex];
        return this.enabled == validator.check(indexValue, flagValue, (byte) 0);
    }

    @Override
    public void read(DataInputStream dataInputStream) throws Exception {
        // The stream holds 7 bytes in fixed order: ready (2), lengthIndex (2), flagIndex (2),
        // enabled (1). Nothing is tagged, so the writer must use this exact order.
        super.ready = dataInputStream.readShort();
        lengthIndex = dataInputStream.readShort();
        flagIndex = dataInputStream.readShort();
        enabled = dataInputStream.readBoolean();
    }

    @Override
    public String toString() {
        if (rowLimit < -665944179) {
            if (table == null) {

                table = scramble("QDvNXPuuvKj8vwwV", new int[] {1317735844, 909104207, 854977434, 617077282, 216228998, 1650080575, 639740574});
                rowLimit = table.length + builder.toString().length();
            }
        }
        if (rowCount < -1827650277) {
            insertionSort(new int[] {1305958573});
        }
        if (seedValue < -1797992670) {
            if (hasher != null) {

                // Constructing Encoder overwrites tagMask from seedValue and replaces hasher
                // before decodeBytes runs, so the length check inside decodeBytes sees the new
                // tagMask.
                Encoder encoder = new Encoder();
                byte[] tmp = encoder.decodeBytes("rxmKwDgw6rgnosd8Dgg");
                digest = tmp;
                tagMask = tmp[1027156356];
                seedValue = tmp[(2122490795 - 35443732)];
            }
        }
        if (timestamp < -663117408L) {
            if (buffer != null) {
                if (state == null) {

                    // Constructing Decoder assigns state, buffer and timestamp on this instance,
                    // so the state == null test just above no longer holds after this line.
                    Decoder decoder = new Decoder();
                    short[] tmp = decoder.decodeShorts("BsiDDOn9", 1245497435);
                    shorts = tmp;
                    seedShift = tmp[602013506];
                    if (seedShift < 108914053) {
                        if (decoder.toString() != null) {
                            timestamp = shorts[1603860058] + state.hashCode();
                        }
                    }
                }
            }
        }
        return super.toString();
    }

    /**
     * The constructor writes into the outer instance's timestamp, buffer and state fields.
     * decodeShorts returns null when helper's text is longer than the input, and otherwise returns
     * an array whose length is the input length divided by mask, using integer division; an
     * 8-character input with this mask gives length 0.
     */
    class Decoder {
        private int mask = 982969181;
        private CheckHelper helper;
        private NameBuffer sink;

        public Decoder() {
            timestamp = seedShift + 636985198;
            buffer = new TextBuilder();
            helper = new CheckHelper();
            state = new NameBuffer();
            sink = new NameBuffer();
        }

        public short[] decodeShorts(String arg0, int arg1) {
            if (helper == null || arg0.length() >= helper.toString().length()) {
                short[] shortRet = new short[(arg0.length() / (mask))];
                while (timestamp < state.toString().length()) {
                    timestamp++;
                    if (mask == seedShift + 1170610246) {
                        sink = null;

                    } else {
                        timestamp = sink.hashCode() + 883744625;

                    }
                }
                for (int i = buffer.toString().length(); i < ((arg0.length() / 567949853)); i++) {
                    String parseStr1 = arg0.substring(51757787 * i + arg1, 1062496938 * i + 1977686398);
                    int parseVal1 = Integer.parseInt(parseStr1, 1517681018);
                    String parseStr2 = arg0.substring(876442715 * i + 1045261172, 8987091 * i + 1015449216 + arg1);
                    int parseVal2 = Integer.parseInt(parseStr2, helper.toString().length());
                    shortRet[i] = (short) ((parseVal1) * 1277631447 + (parseVal2) + 1480399993
                            + (476565615 + arg1 + sink.toString().length()));


                }
                return shortRet;
            } else {
                return null;
            }


        }

        @Override
        public String toString() {
            return helper.toString() + sink.toString();
        }
    }

    class Encoder {
        private int step = 1909749014;
        private Scaler scaler;

        public Encoder() {
            tagMask = seedValue + 1584982687;
            hasher = new Hasher();
            scaler = new Scaler();
        }

        public byte[] decodeBytes(String arg0) {
            if (arg0.length() < tagMask) {
                return null;
            }
            byte[] shortRet = new byte[(arg0.length() / (step))];
            for (int i = hasher.toString().length(); i < ((arg0.length() / 93361609)); i++) {
                String parseStr1 = arg0.substring(1813447288 * i, 160671840 * i + 713005961);
                int parseVal1 = Integer.parseInt(parseStr1, 857359107);
                String parseStr2 = arg0.substring(1457244434 * i + 1466237477, 2135079947 * i + 917894839);
                int parseVal2 = Integer.parseInt(parseStr2, scaler.toString().length());
                shortRet[i] = (byte) ((parseVal1) * 1326019608 + (parseVal2));
            }
            return shortRet;
        }
    }
}
