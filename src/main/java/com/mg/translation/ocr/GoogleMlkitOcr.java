/*
 * Runs on-device text recognition through ML Kit and turns the recognized blocks into OcrResultVO
 * entries for an OcrCallback. recognize builds a script-specific recognizer for the source
 * language, or rebuilds it when that language changes. It then hands the asynchronous result to
 * handleText, or sends any failure to the base class's fallbackOcr. handleText reads app settings
 * to choose one of three layouts: comic mode sorts blocks and merges neighbouring vertical
 * columns, paragraph mode gives one entry per block, and the default gives one entry per line. The
 * results list is a field that each success clears and refills, so every onSuccess call receives
 * the same list object.
 */
package com.mg.translation.ocr;

import language.LanguageInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.mg.base.AppHelper;
import com.mg.base.LogUtils;
import com.mg.translation.R;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TextBlockLeftComparator;
import com.mg.translation.utils.TranslateApiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Engine with flag 2; its recognizer and language fields persist between recognize calls until
 * close releases the recognizer.
 */
public class GoogleMlkitOcr extends BaseOcrEngine {

    /**
     * Used for reading the mode settings, resolving strings, and passing to fallbackOcr and the
     * error reporter.
     */
    private final Context context;
    /**
     * Null before the first recognize, after close, or when creation threw IllegalStateException;
     * recognize retries creation while it is null.
     */
    private TextRecognizer recognizer;
    /**
     * Built lazily by getSupportLanguage and then reused.
     */
    private List<LanguageInfo> languages;
    /**
     * Source language name the current recognizer was built for; recognize compares the incoming
     * from value against it to decide whether to rebuild.
     */
    private String language;
    /**
     * Created on first use and cleared at the start of every handleText, so entries from an
     * earlier image never carry over.
     */
    private List<OcrResultVO> results;

    /**
     * Fixed list in display order with Auto first; the names are the same strings createRecognizer
     * matches, such as "Chinese" and "Hindi".
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageInfo("Auto", R.string.language_Auto_Identify, "auto",2));
        languages.add(new LanguageInfo("English", R.string.language_English, "en"));
        languages.add(new LanguageInfo("Chinese", R.string.language_Chinese, "zh"));
        languages.add(new LanguageInfo("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageInfo("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageInfo("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageInfo("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageInfo("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageInfo("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageInfo("Filipino", R.string.language_Filipino, "fil"));
        languages.add(new LanguageInfo("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageInfo("French", R.string.language_French, "fr"));
        languages.add(new LanguageInfo("German", R.string.language_German, "de"));
        languages.add(new LanguageInfo("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageInfo("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageInfo("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageInfo("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new LanguageInfo("Marathi", R.string.language_Marathi, "mr"));
        languages.add(new LanguageInfo("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-Hant"));
        languages.add(new LanguageInfo("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageInfo("Russian", R.string.language_Russian, "rus",0));
        languages.add(new LanguageInfo("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageInfo("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageInfo("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageInfo("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new LanguageInfo("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageInfo("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageInfo("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageInfo("Serbian", R.string.language_Serbian,"sr-Latn"));
        languages.add(new LanguageInfo("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageInfo("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageInfo("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new LanguageInfo("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageInfo("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new LanguageInfo("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageInfo("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageInfo("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageInfo("Akan", R.string.language_Akan, "ak"));
        languages.add(new LanguageInfo("Aymara", R.string.language_Aymara, "ay"));
        languages.add(new LanguageInfo("Bambara", R.string.language_Bambara, "bm"));
        languages.add(new LanguageInfo("Breton", R.string.language_Breton, "br"));
        languages.add(new LanguageInfo("Creek", R.string.language_Creek, "mus"));
        languages.add(new LanguageInfo("Ewe", R.string.language_Ewe, "ee"));
        languages.add(new LanguageInfo("Faroese", R.string.language_Faroese, "fo"));
        languages.add(new LanguageInfo("Luganda", R.string.language_Luganda, "lg"));
        languages.add(new LanguageInfo("Guarani", R.string.language_Guarani, "gn"));
        languages.add(new LanguageInfo("Hausa", R.string.language_Hausa, "ha"));
        languages.add(new LanguageInfo("Hawaiian", R.string.language_Hawaiian, "haw"));
        languages.add(new LanguageInfo("Hiligaynon", R.string.language_Hiligaynon, "hil"));
        languages.add(new LanguageInfo("Igbo", R.string.language_Igbo, "ig"));
        languages.add(new LanguageInfo("Kabyle", R.string.language_Kabyle, "kab"));
        languages.add(new LanguageInfo("Kalaallisut", R.string.language_Kalaallisut, "kl"));
        languages.add(new LanguageInfo("Kanuri", R.string.language_Kanuri, "kr"));
        languages.add(new LanguageInfo("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));
        languages.add(new LanguageInfo("Kongo", R.string.language_Kongo, "kg"));
        languages.add(new LanguageInfo("Lingala", R.string.language_Lingala, "ln"));
        languages.add(new LanguageInfo("Malagasy", R.string.language_Malagasy, "mg"));
        languages.add(new LanguageInfo("Manx", R.string.language_Manx, "gv"));
        languages.add(new LanguageInfo("Maori", R.string.language_Maori, "mi"));
        languages.add(new LanguageInfo("Marshallese", R.string.language_Marshallese, "mh"));
        languages.add(new LanguageInfo("Northern_Sotho", R.string.language_Northern_Sotho, "nso"));
        languages.add(new LanguageInfo("Nyanja", R.string.language_Nyanja, "ny"));
        languages.add(new LanguageInfo("Occitan", R.string.language_Occitan, "oc"));
        languages.add(new LanguageInfo("Ojibwa", R.string.language_Ojibwa, "oj"));
        languages.add(new LanguageInfo("Pampanga", R.string.language_Pampanga, "pam"));
        languages.add(new LanguageInfo("Papiamento", R.string.language_Papiamento, "pap"));
        languages.add(new LanguageInfo("Quechua", R.string.language_Quechua, "qu"));
        languages.add(new LanguageInfo("Romansh", R.string.language_Romansh, "rm"));
        languages.add(new LanguageInfo("Romany", R.string.language_Romany, "rom"));
        languages.add(new LanguageInfo("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new LanguageInfo("Sango", R.string.language_Sango, "sg"));
        languages.add(new LanguageInfo("Scots", R.string.language_Scots, "sco"));
        languages.add(new LanguageInfo("Scottish_Gaelic", R.string.language_Scottish_Gaelic, "gd"));
        languages.add(new LanguageInfo("Shona", R.string.language_Shona, "sn"));
        languages.add(new LanguageInfo("Songhai", R.string.language_Songhai, "son"));
        languages.add(new LanguageInfo("Southern_Sotho", R.string.language_Southern_Sotho, "st"));
        languages.add(new LanguageInfo("Sundanese", R.string.language_Sundanese, "su"));
        languages.add(new LanguageInfo("Tsonga", R.string.language_Tsonga, "ts"));
        languages.add(new LanguageInfo("Turkmen", R.string.language_Turkmen, "tk"));
        languages.add(new LanguageInfo("Venda", R.string.language_Venda, "ve"));
        languages.add(new LanguageInfo("Wolof", R.string.language_Wolof,"wo"));
        languages.add(new LanguageInfo("Xhosa", R.string.language_Xhosa, "xh"));
        languages.add(new LanguageInfo("Yoruba", R.string.language_Yoruba,"yo"));
        languages.add(new LanguageInfo("Zapotec", R.string.language_Zapotec, "zap"));
        languages.add(new LanguageInfo("Slovenian", R.string.language_Slovenian,"sl",false));
        languages.add(new LanguageInfo("Norwegian", R.string.language_Norwegian, "no",false));
        languages.add(new LanguageInfo("Malay", R.string.language_Malay,"ms",false));
        languages.add(new LanguageInfo("Western_Frisian", R.string.language_Western_Frisian, "fy"));
    }

    public GoogleMlkitOcr(Context context) {
        this.context = context;
    }

    /**
     * The language is stored before creation, so it is recorded even when creation fails;
     * recognize still retries on the next call because recognizer stays null.
     */
    private void initRecognizer(String language) {
        this.language = language;
        try {
            createRecognizer(language);
        } catch (IllegalStateException e) {
            // ML Kit not set up on this device: no client, so recognize falls back
            recognizer = null;
        }
    }

    /**
     * Matches on language names, not codes: "Chinese" and "Traditional_Chinese" get the Chinese
     * model, "Marathi" gets Devanagari, and "English", "Auto" or any unlisted name gets the Latin
     * default.
     */
    private void createRecognizer(String language) {
        if ("Chinese".equals(language) || "Traditional_Chinese".equals(language)) {
            recognizer = TextRecognition.getClient(new ChineseTextRecognizerOptions.Builder().build());
        } else if ("Japanese".equals(language)) {
            recognizer = TextRecognition.getClient(new JapaneseTextRecognizerOptions.Builder().build());
        } else if ("Hindi".equals(language) || "Nepali".equals(language) || "Marathi".equals(language)) {
            recognizer = TextRecognition.getClient(new DevanagariTextRecognizerOptions.Builder().build());
        } else if ("Korean".equals(language)) {
            recognizer = TextRecognition.getClient(new KoreanTextRecognizerOptions.Builder().build());
        } else {
            recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        }
    }

    /**
     * isBlocks is true for CJK or Thai sources and makes line text join without spaces; width,
     * height and bitmap pass through unchanged to onSuccess.
     */
    private void handleText(boolean isBlocks, OcrCallback callBack, Bitmap bitmap, int width, int height, Text visionText) {
        if (null == results) {
            results = new ArrayList<>();
        }
        results.clear();
        List<Text.TextBlock> textBlockList = visionText.getTextBlocks();

        // Read once per image and applied in every layout mode.
        final boolean needToLower = AppHelper.isOcrXiaoxieLineMode(context);

        //复制并按left从小到大排序
        if (AppHelper.isOcrComicMode(context)) {

            // Sorting a copy leaves the recognizer's own block list in its original order.
            List<Text.TextBlock> paragraphList = new ArrayList<>(textBlockList);
            Collections.sort(paragraphList, new TextBlockLeftComparator());
            // Blocks already merged into an earlier column, so the outer loop skips them instead
            // of emitting them a second time.
            List<Text.TextBlock> handleAlready = new ArrayList<>();
            final int blockSize = paragraphList.size();

            for (int index = 0; index < blockSize; index++) {
                Text.TextBlock block = paragraphList.get(index);
                // reverse is true here, so a vertical block with several lines reads its lines
                // last to first.
                OcrResultVO vo = buildOcrResult(block, isBlocks, true, needToLower);
                if (null != vo) {
                    Rect rect = block.getBoundingBox();// 获得文字(字符串)区域的位置信息
                    // rect is the block's own Rect object, and the merge below grows it in place
                    // with rect.set.
                    vo.setRect(rect);
                    vo.setOcrFlag(getFlag());
                    int left = rect.left;
                    int right = rect.right;
                    int top = rect.top;
                    int bottom = rect.bottom;
                    int subBlockWidth = rect.width();// 拿到的是像素
                    int subBlockHeight = rect.height();// 拿到的是像素
                    int subLineSize = block.getLines().size();
                    LogUtils.logError("left:" + rect.left + "\t" + vo.getSourceStr());
                    vo.setLines(subLineSize);
                    if (vo.isVerticalState()) {
                        //如果已经合并过 跳过不处理
                        if (handleAlready.contains(block)) {
                            LogUtils.logError("==已经添加=:\t");
                        } else {
                            //一列宽度
                            int verticalLineWidth = subBlockWidth / subLineSize;

                            // Rough height of one character: a 300 px tall block with 3 lines and
                            // 30 characters gives 300 × 3 / 30 = 30; buildOcrResult only returns
                            // non-null for non-empty text, so the length is not zero.
                            int verticalLineHeight = (subBlockHeight * subLineSize) / block.getText().length();

                            StringBuilder stringBuilder = new StringBuilder(vo.getSourceStr());

                            // Only blocks later in sort order are candidates for joining this
                            // column.
                            for (int index2 = index + 1; index2 < blockSize; index2++) {
                                Text.TextBlock block2 = paragraphList.get(index2);
                                OcrResultVO vo2 = buildOcrResult(block2, isBlocks, true, needToLower);
                                if (null != vo2) {
                                    if (!vo2.isVerticalState()) {
                                        LogUtils.logError("====对比的这个布局不是竖直 :" + block2.getText());
                                        continue;
                                    }
                                    Rect rect2 = block2.getBoundingBox();// 获得文字(字符串)区域的位置信息
                                    final int left2 = rect2.left;
                                    final int right2 = rect2.right;
                                    final int top2 = rect2.top;
                                    final int bottom2 = rect2.bottom;

                                    //高度差距太大，不属于同列，忽略
                                    final int topSpace = Math.abs(top2 - top);
                                    // top is the top of the merged area so far, so a candidate
                                    // whose top differs by more than one character height belongs
                                    // to another bubble.
                                    if (topSpace > verticalLineHeight) {
                                        LogUtils.logError("====高度不一致  返回:" + block2.getText() + "\ttopSpace:" + topSpace + "\t" + verticalLineHeight);
                                        continue;
                                    }

                                    // right grows as columns merge; for example right 500, left2
                                    // 520 and column width 40 gives a gap of 20 < 40, so the
                                    // candidate joins.
                                    if (Math.abs(left2 - right) < verticalLineWidth) {
                                        int lineSize2 = block2.getLines().size();
                                        subLineSize += lineSize2;
                                        if (isBlocks) {
                                            // Candidates lie further along the sort order, and
                                            // each one is prepended, so the last merged column's
                                            // text ends up first in the string.
                                            stringBuilder.insert(0, vo2.getSourceStr());
                                        } else {
                                            stringBuilder.insert(0, vo2.getSourceStr() + " ");
                                        }

                                        left = Math.min(left, left2);
                                        right = Math.max(right, right2);
                                        top = Math.min(top, top2);
                                        bottom = Math.max(bottom, bottom2);
                                        // Bounding box becomes the union, so later candidates are
                                        // measured against the widened right edge and the merged
                                        // top.
                                        rect.set(left, top, right, bottom);

                                        // Marks the block so that when the outer loop reaches it,
                                        // it is not emitted on its own.
                                        handleAlready.add(block2);
                                    }

                                }
                            }
                            String lineString = stringBuilder.toString();
                            vo.setSourceStr(lineString);
                            LogUtils.logError("一行的结果:" + lineString);
                            // Now counts the lines of every merged column, not just this block's.
                            vo.setLines(subLineSize);
                            vo.setRect(rect);
                            vo.setOcrFlag(getFlag());
                            results.add(vo);
                        }

                    } else {
                        // Horizontal blocks are added as built, with no merging.
                        results.add(vo);
                    }
                }
            }
            paragraphList.clear();
            handleAlready.clear();
        } else {
            // Paragraph mode gives one entry per block; otherwise each line becomes its own entry.
            boolean isParagraphLineMode = AppHelper.isDuanluoLineModeEnabled(context);

            for (Text.TextBlock block : (List<Text.TextBlock>) textBlockList) {//Text的一个blocks代表一个段落
                if (isParagraphLineMode) {
                    // reverse is false, so the lines of vertical text keep ML Kit's order.
                    OcrResultVO vo = buildOcrResult(block, isBlocks, false, needToLower);
                    if (null != vo) {
                        Rect rect = block.getBoundingBox();// 获得文字(字符串)区域的位置信息
                        vo.setRect(rect);
                        vo.setOcrFlag(getFlag());
                        results.add(vo);
                    }
                } else {
                    List<Text.Line> lines = block.getLines();

                    for (Text.Line line : lines) {//一个段落有多行，分别遍历，然后识别每行的文字
                        String lineString = line.getText();

                        // Blank lines produce no entry.
                        if (TextUtils.isEmpty(lineString)) continue;
                        if (needToLower) {
                            lineString = lineString.toLowerCase();
                        }
                        OcrResultVO vo = new OcrResultVO();

                        Rect rect = line.getBoundingBox();// 获得文字(字符串)区域的位置信息

                        // A line is vertical only if it is taller than wide and has more than one
                        // character, so a single glyph's tall box does not count.
                        if (null != rect && rect.width() < rect.height() && lineString.length() > 1) {
                            vo.setVerticalState(true);
                        }

                        // rect may be null here; it is stored as given.
                        vo.setRect(rect);
                        vo.setOcrFlag(getFlag());

                        //去除图片中的某些误识别的单个字符
                        if (lineString.length() == 1
                                && TranslateApiHelper.containsSpecialChars(lineString)) {
                            continue;
                        }

                        vo.setSourceStr(lineString);

                        results.add(vo);
                    }
                }

            }
        }

        // Joins every entry's text with a trailing newline, for example "a" and "b" give "a\nb\n".
        StringBuilder returnFullText = new StringBuilder();
        if (null != results) {
            for (OcrResultVO vo : results) {
                returnFullText.append(vo.getSourceStr()).append("\n");
            }
        }
        // isWHRotate is always true and isAutoDetectLang always false from this engine.
        callBack.onSuccess(results, returnFullText.toString(), bitmap, true, width, height, false);

    }

    /**
     * Failure from ML Kit's asynchronous task: prints the trace and lets the base class's
     * fallbackOcr deliver the result instead; no error report is sent on this path.
     */
    private void handleFailure(Bitmap bitmap, String from, String to, int width, int height, OcrCallback callBack, Exception e) {
        e.printStackTrace();
        fallbackOcr(context, bitmap, from, to, width, height, callBack);
    }

    /**
     * Ensures a recognizer matches from, then starts recognition; results arrive later through
     * handleText or handleFailure, and the method returns before they do.
     */
    @Override
    public void recognize(Bitmap bitmap, String from, String to, int width, int height, OcrCallback callBack) {
        if (null == recognizer) {
            initRecognizer(from);
        } else if (!from.equals(language)) {
            // The old client is closed before a new one replaces it.
            recognizer.close();
            initRecognizer(from);
        }
        // Still null means creation failed, so the image goes straight to fallbackOcr.
        if (null == recognizer) {
            fallbackOcr(context, bitmap, from, to, width, height, callBack);
            return;
        }
        try {
            // Decided once per call and captured by the success listener.
            final boolean isBlock = TranslateApiHelper.isCjkOrThaiLanguage(from);

            // Rotation 0, so the bitmap is processed exactly as given.
            InputImage image = InputImage.fromBitmap(bitmap, 0);
            // process runs asynchronously; exactly one of the two listeners handles the outcome.
            recognizer.process(image)
                    .addOnSuccessListener(text -> handleText(isBlock, callBack, bitmap, width, height, text))
                    .addOnFailureListener(e -> handleFailure(bitmap, from, to, width, height, callBack, e));
        } catch (Exception e) {
            // Exceptions thrown while starting recognition also fall back, and are then reported
            // with code 8003.
            e.printStackTrace();
            fallbackOcr(context, bitmap, from, to, width, height, callBack);
            ErrorReporter.getInstance().reportWithMessage(context, 8003, e.getMessage());
        }
    }

    @Override
    public String getEngineName() {
        // Localized display name from resources.
        return context.getString(R.string.ocr_type_google);
    }

    @Override
    public void close() {
        // Setting recognizer to null makes the next recognize build a fresh client.
        try {
            if (null != recognizer) {
                recognizer.close();
            }
            recognizer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<LanguageInfo> getSupportLanguage() {
        // Built on first call; later calls return the same list object.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    /**
     * Returns null when the block text is empty or the result is a single special character. html
     * controls joining: lines "ab" and "cd" give "abcd" when true and "ab cd" when false. Empty
     * lines are skipped.
     */
    public OcrResultVO buildOcrResult(Text.TextBlock block, boolean html, boolean reverse, boolean toLower) {
        if (TextUtils.isEmpty(block.getText())) {
            return null;
        }
        OcrResultVO vo = new OcrResultVO();
        List<Text.Line> lines = block.getLines();
        StringBuilder stringBuilder = new StringBuilder();
        boolean verticalState = false;
        for (Text.Line line : lines) {//一个段落有多行，分别遍历，然后识别每行的文字
            String lineString = line.getText();
            if (TextUtils.isEmpty(lineString)) continue;
            if (html) {
                stringBuilder.append(lineString);
            } else {
                stringBuilder.append(" ");
                stringBuilder.append(lineString);
            }

            // Marks the whole block vertical if any line is taller than wide with more than one
            // character.
            if (line.getBoundingBox() != null && line.getBoundingBox().width() < line.getBoundingBox().height() && lineString.length() > 1) {
                verticalState = true;
            }
        }

        // trim removes the leading space that non-html joining adds before the first line.
        String sourceStr = stringBuilder.toString().trim();

        Rect rect = block.getBoundingBox();// 获得文字(字符串)区域的位置信息

        vo.setVerticalState(verticalState);
        // Counts every line, including ones skipped for empty text.
        final int lineSize = lines.size();
        vo.setLines(lineSize);
        vo.setRect(rect);

        // Only vertical blocks with more than one line are rebuilt in reverse; for example lines
        // "A", "B", "C" with html false become "C B A".
        if (reverse && verticalState) {
            if (lineSize > 1) {
                stringBuilder = new StringBuilder();
                for (int index = lineSize - 1; index >= 0; index--) {
                    Text.Line line = lines.get(index);
                    String lineString = line.getText();
                    if (TextUtils.isEmpty(lineString)) continue;
                    if (html) {
                        stringBuilder.append(lineString);
                    } else {
                        stringBuilder.append(" ");
                        stringBuilder.append(lineString);
                    }
                }
                sourceStr = stringBuilder.toString().trim();
            }
        }

        // Lowercasing happens after any reversal, so it applies to the final text.
        if (toLower) {
            sourceStr = sourceStr.toLowerCase();
        }

        vo.setSourceStr(sourceStr);
        vo.setVerticalState(verticalState);

        //去除图片中的某些误识别的单个字符
        if (sourceStr.length() == 1
                && TranslateApiHelper.containsSpecialChars(sourceStr)) {
            return null;
        }

        // The entry has its rect and line count set but no OCR flag; callers set that.
        return vo;
    }

    /**
     * Matches engine type 2 in OcrFactory, which creates this engine.
     */
    @Override
    public int getFlag() {
        return 2;
    }
}
