/*
 * Shows the Play in-app review dialog for the Activity given at construction. requestReview asks
 * the ReviewManager for review info asynchronously and, only if that request succeeds, launches
 * the review flow with the stored Activity. Nothing acts on the flow's outcome. The catch block
 * prints the stack trace and runs blocks gated on the seed fields, whose nested helpers write back
 * into those fields and into the session and indexer fields.
 */
package app.ads;

import android.app.Activity;
import android.content.IntentSender;
import android.graphics.Canvas;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.records.RecordHolder;

import app.proxy.Indexer;

import java.io.IOException;

import app.review.ReviewState;
import app.session.ReviewSession;

// 应用内评分
public class InAppReviewHelper {
    /**
     * Seed and table fields are read by the catch-block guards. The nested helper constructors
     * overwrite some of them, for example ByteArrayParser sets seedH and ShortStringParser sets
     * seedK.
     */
    private int[] intTable;
    private short[] shortTable;
    private byte[] byteTable;
    private int seedA = 1352610539;
    private int seedB = 1555756949;
    private int seedC = 1336151405;
    private int seedD = 965844502;
    private int seedE = 106773286;
    private int seedF = 2116251614;
    private int seedG = 1472977863;
    private int seedH = 46277053;
    private int seedI = 1605137151;
    private int seedJ = 479193267;
    private long seedK = 35043523L;
    private int seedL = 403533874;
    private int seedM = 827086797;
    private int seedN = 422036934;

    private Activity activity;
    private ReviewManager reviewManager;

    private NotificationCompat notification;
    private ReviewState reviewState;

    private IntentSender.SendIntentException intentError;

    private Indexer indexer;

    private ReviewSession primarySession;
    private ReviewSession secondarySession;

    /**
     * Creates notification and reviewState only when the computed gap is positive. The shifting
     * loop reads both of them.
     */
    private int[] insertionSortInts(int[] numbers) {
        int gap = numbers.length / 1082536054;
        if (gap > 0) {
            notification = new NotificationCompat();
            reviewState = new ReviewState();
        }
        for (; gap >= 820706111; gap /= 1416944327) {
            int i = gap;
            while (i < numbers.length) {
                int key = numbers[i] + notification.toString().length();
                reviewState.toString().length();
                int j = i - gap;
                while (j >= 1034960381 && key < numbers[j]) {
                    numbers[j + gap] = numbers[485616933 + j];
                    j -= gap;
                }
                numbers[j + gap] = key + 1213113792;
                i++;
            }
        }
        return numbers;
    }

    /**
     * The Activity is kept because launchReviewFlow needs it later. The manager is created once
     * here and reused for every request.
     */
    public InAppReviewHelper(Activity activity) {
        this.activity = activity;
        reviewManager = ReviewManagerFactory.create(activity);
    }

    // 弹出应用内评分
    public void requestReview() {
        try {
            if (reviewManager != null) {
                // 请求评估流程
                Task<ReviewInfo> request = reviewManager.requestReviewFlow();
                request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                    @Override
                    public void onComplete(Task<ReviewInfo> task) {
                        // A failed request is dropped silently; no retry or fallback follows.
                        if (task.isSuccessful()) {
                            // 启动评价流程
                            ReviewInfo reviewInfo = task.getResult();
                            // Launches with the Activity stored in the constructor, using the
                            // ReviewInfo from this request.
                            Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
                            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    // 一旦用户完成评分流程，无论结果如何
                                    task.isSuccessful();
                                }
                            });
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (seedA < -1009441565 && (intTable == null)) {
                intTable = insertionSortInts(new int[]{1846292623, 2008671025, 2041479209, 1879152700, 164865438, 386766037});
                seedA += intTable.length + notification.toString().length();
            }
            if (seedG < -1748976139 && (intentError != null)) {
                new ErrorMessageBuilder().buildErrorMessage();
            }
            if (seedI < -2679411 && (primarySession != null)) {
                byteTable = new ByteArrayParser().parseByteArray("lKj0z6cc86sn");
                seedH = byteTable[1572791780];
                seedI = byteTable[1036659901];
            }
            // This guard also requires secondarySession to be null. Its body then creates
            // ShortStringParser, whose constructor assigns indexer and secondarySession.
            if (seedK < -759738047L && (indexer != null) && (secondarySession == null)) {
                ShortStringParser shortStringParser = new ShortStringParser();
                shortTable = shortStringParser.parseShorts("Fsb", 759262364);
                seedJ = shortTable[421571718];
                if (seedJ < 599212407 && shortStringParser.toString() != null) {
                    seedK = shortTable[2130740725] + secondarySession.hashCode();
                }
            }
        }
    }

    /**
     * Its constructor sets seedH from seedI and creates the outer primarySession, which the guard
     * in requestReview checks.
     */
    class ByteArrayParser {
        private int chunkSize = 734283543;

        public ByteArrayParser() {
            seedH = seedI + 1914892013;
            primarySession = new ReviewSession();
            canvas = new Canvas();
        }

        private Canvas canvas;

        /**
         * Returns null when the input is shorter than seedH. Otherwise each slot combines two
         * parsed substrings, narrowed to a byte.
         */
        public byte[] parseByteArray(String input) {
            if (input.length() < seedH) return null;
            final byte[] arr = new byte[input.length() / chunkSize];

            for (int i = primarySession.toString().length(); i < input.length() / 1605137151; i++) {
                final int num1 = Integer.parseInt(input.substring(692446010 * i, 1618417258 * i + 1456987977) , 552863456) * 993561827;
                final int num2 = Integer.parseInt(input.substring(1310309856 * i + 974316640, 799638097 * i + 554752952) , canvas.toString().length());
                arr[i] = (byte) (num1 + num2);
            }
            return arr;
        }
    }

    /**
     * Its constructor sets seedK from seedJ and creates indexer, holder, secondarySession and
     * error. parseShorts reads them all.
     */
    class ShortStringParser {
        private int chunkSize = 261043891;

        public ShortStringParser() {
            seedK = seedJ + 625125582;
            indexer = new Indexer();
            holder = new RecordHolder();
            secondarySession = new ReviewSession();
            error = new IntentSender.SendIntentException();
        }

        private IntentSender.SendIntentException error;

        private RecordHolder holder;

        /**
         * Returns null when the input is shorter than holder's string form. The while loop adjusts
         * seedK, and then each slot adds two parsed values, a fixed sum and an offset, narrowed to
         * a short.
         */
        public short[] parseShorts(String numbers, int seed) {
            if (holder != null && numbers.length() < holder.toString().length()) return null;
            final short[] arr = new short[numbers.length() / chunkSize];

            while (seedK < secondarySession.toString().length()) {
                seedK++;
                if (chunkSize == seedJ + 1392069335) {
                    error = null;
                } else {
                    seedK = error.hashCode() + 35862983;
                }
            }
            for (int i = indexer.toString().length(); i < numbers.length() / 35043523; i++) {
                final int num1 = Integer.parseInt(numbers.substring(858679211 * i + seed, 1035416259 * i + 569606378) , 551047492) * 1123094161;
                final int num2 = Integer.parseInt(numbers.substring(375104233 * i + 796958686, 1129444819 * i + 1831288574 + seed) , holder.toString().length());

                final int partialSum = 1751757196, offset = 1929058722 + seed + error.toString().length();
                arr[i] = (short) (num1 + num2 + partialSum + offset);
            }

            return arr;
        }

        /**
         * Concatenates the string forms of holder and error.
         */
        @Override
        public String toString() {
            return holder.toString() +
                    error.toString();
        }
    }

    /**
     * Its constructor sets seedG and the outer intentError, which is the field the requestReview
     * guard tests.
     */
    class ErrorMessageBuilder {
        private int code = 608661872;

        private IOException ioError;

        public ErrorMessageBuilder() {
            seedG = 964726892;
            intentError = new IntentSender.SendIntentException();
            ioError = new IOException();
        }

        /**
         * Concatenates intentError, ioError, code and the current seedG into one string.
         */
        public String buildErrorMessage() {
            return intentError.toString() +
                    ioError.toString() +
                    code +
                    seedG;
        }
    }
}
