/*
 * Builds an Excel (.xls) ledger report from a LedgerBook and returns it as bytes. The constructor
 * loads a template workbook; createReport clones the template's first sheet once per ledger sheet,
 * writes the header rows, then lays out the detail rows. getExcel then removes the template sheet
 * and serialises the workbook. The condition's ship-charge type chooses one of two column layouts,
 * COLUM_CR_TYPE for charterage out and COLUM_DR_TYPE otherwise, and each change of voucher number
 * opens a new block of rows starting at row 8. Inside a block each row kind stacks downward from
 * the block's first row on its own counter, so different kinds share rows side by side in their
 * own columns. All methods share field state (the current row and cell, the voucher's currency,
 * the No counter), and condition is only set by getExcel, so the call order createReport uses must
 * be kept.
 */
package jp.co.zaltefen.trans2.tc.excel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.tc.define.CommCveType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.ledger.LedgerOutPutDetail;
import jp.co.zaltefen.trans2.tc.model.ledger.LedgerOutPutGetterCondition;
import jp.co.zaltefen.trans2.tc.model.ledger.LedgerOutPutHeader;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFHeader;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.CellStyle;
import org.seasar.framework.util.ResourceNotFoundRuntimeException;

/**
 * 帳票出力(EXCEL)
 */
public class LedgerOutPutExcel {

    /** ブック */
    protected HSSFWorkbook workbook = null;
    /** 明細 */
    protected HSSFSheet sheetDtail = null;
    /** 開始列 */
    protected static final int START_COLUMN = 0;
    /** Time (LCT) */
    protected static final String TIME_LCT = "Time (LCT)";
    /** Time (GMT) */
    protected static final String TIME_GMT = "Time (GMT)";
    /** Off-Hire (LCT) */
    protected static final String OFF_HIRE_LCT = "Off-Hire (LCT)";
    /** Off-Hire (GMT) */
    protected static final String OFF_HIRE_GMT = "Off-Hire (GMT)";
    /** JPY */
    protected static final String JPY = "JPY";

    /**
     * Flips the sign of amounts that the layout shows negative; multiply(MINUS_ONE) gives the same
     * value as negate(), which other branches use.
     */
    protected static final BigDecimal MINUS_ONE = new BigDecimal("-1");
    /** maxRow */
    protected int maxRow = 0;
    /** 言語 */
    protected String lang = "";
    /** 名称 */
    protected String excelName = "";
    /** デフォルトフォント */
    protected HSSFFont defaultFont = null;
    /** 出力中の行 */
    protected HSSFRow rowChar;
    /** 出力中のセル */
    protected HSSFCell callChar;
    /** 通貨 */
    protected String curCode = "";
    /** Time Zone */
    protected int baseTimeKbn;
    /** currency point */
    protected int point = 0;
    /**
     * Value of the No column: reset to 1 for each sheet in createReport and incremented once per
     * HIRE row by setDrDetail and setCrDetail, so numbering runs on across all voucher blocks of
     * one sheet.
     */
    protected int no = 1;
    /** 金額のformat */
    protected HSSFDataFormat amountFormat = null;
    /** 左方向揃えのstyle */
    protected CellStyle leftCellStyle = null;
    /** 下の線のstyle */
    protected CellStyle lineCellStyle = null;
    /** memo左方向揃えのstyle */
    protected CellStyle leftMemoCellStyle = null;
    /** From/Toのstyle */
    protected CellStyle centerFmToCellStyle = null;
    /** From/Toのstyle */
    protected CellStyle centerGrayFmToCellStyle = null;
    /** daysstyle */
    protected CellStyle rightDaysCellStyle = null;
    /** daysstyle */
    protected CellStyle rightGrayDaysCellStyle = null;
    /** amountstyle */
    protected CellStyle rightAmountCellStyle = null;
    /** amountstyle */
    protected CellStyle rightGrayAmountCellStyle = null;
    /** totalstyle */
    protected CellStyle rightTotalCellStyle = null;
    /**
     * Date style with the custom pattern yyyy/mm/dd; like every style here it is rebuilt by
     * initCellStyle each time a sheet header is written.
     */
    protected CellStyle centerDenDateCellStyle = null;
    /**
     * JPY rate style with makeNumberFormat(0); the USD variants below take their decimals from
     * condition.getPoint() instead.
     */
    protected CellStyle rightRateCellStyle = null;
    /**
     * Rate style for any currency other than JPY, formatted with
     * makeNumberFormat(condition.getPoint()).
     */
    protected CellStyle rightUSDRateCellStyle = null;
    /**
     * Grey filled JPY rate style, used for the off-hire rate column of the DR layout.
     */
    protected CellStyle rightGrayRateCellStyle = null;
    /**
     * Grey filled rate style for currencies other than JPY, with the condition's point as
     * decimals.
     */
    protected CellStyle rightUSDGrayRateCellStyle = null;
    /**
     * Amount style for currencies other than JPY: the number format from condition.getPoint()
     * prefixed with "$".
     */
    protected CellStyle rightUSDAmountCellStyle = null;
    /**
     * Grey filled variant of the "$" amount style, used for the off-hire amount columns.
     */
    protected CellStyle rightUSDGrayAmountCellStyle = null;
    /**
     * Total style for currencies other than JPY: yellow fill, double side borders and the "$"
     * format.
     */
    protected CellStyle rightUSDTotalCellStyle = null;
    /**
     * Yellow filled centred caption style, used for the time caption above the CR From column.
     */
    protected CellStyle centerYellowCellStyle = null;
    /**
     * Centred style with thin borders on all four sides, used for the time caption above the DR
     * From column.
     */
    protected CellStyle centerCellStyle = null;
    /**
     * Grey filled centred style, used for the Off-Hire caption in both layouts.
     */
    protected CellStyle centerGrayCellStyle = null;
    /**
     * Style of the No column; it sets a grey colour but no fill pattern, so only its borders and
     * centring are visible.
     */
    protected CellStyle centerNoCellStyle = null;

    /**
     * Brokerage rows gathered by setBorderData for the right-hand broker columns; createReport
     * replaces it with a new list for each sheet so brokers don't carry over between sheets.
     */
    protected List<LedgerOutPutDetail> lstBorker = new ArrayList<LedgerOutPutDetail>();
    /**
     * Search condition stored by getExcel; its ship-charge type picks the layout and header text,
     * and its point sets the decimals of the non-JPY formats, so it must be set before
     * createReport runs.
     */
    protected LedgerOutPutGetterCondition condition;
    protected BigDecimal total = BigDecimal.ZERO;
    /**
     * Voucher numbers whose hire-adjustment figures are already printed, stored as both key and
     * value; only the first HIRE row of a voucher fills those cells and later rows get empty text.
     * createReport recreates it for each sheet.
     */
    protected Map<String, String> oneSlip = null;

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     * @param excelName 名称
     * @throws TException
     */
    public LedgerOutPutExcel(String lang, String excelName) throws TException {

        super();

        // The template is read as a resource beside this class, named excelName plus ".xls"; its
        // first sheet is the page cloned for every ledger sheet, and the workbook is kept in a
        // field for the rest of the run.
        try {
            // lang is the language passed to every MessageUtil.getWord lookup for header labels.
            this.lang = lang;
            this.excelName = excelName;

            // 雛形Excelの取得
            this.workbook = new HSSFWorkbook(ResourceUtil.getResourceAsStream(LedgerOutPutExcel.class, excelName
                                                                                                      + ".xls"));
        } catch (ResourceNotFoundRuntimeException e) {
            // A missing template and a read failure are both rethrown as TException, so callers
            // deal with one checked exception type.
            throw new TException(e);
        } catch (IOException ex) {
            throw new TException(ex);
        }
    }

    /**
     * ヘッダーを出力する
     * 
     * @param i シート番号
     * @param h ヘッダー
     */
    protected void setPrintHeader(int i, LedgerOutPutHeader h) {
        // All four header lines go in column START_COLUMN, rows 1 to 4. initCellStyle runs first
        // on every call, so styles are created anew per sheet; it needs condition already set
        // because the non-JPY formats read condition.getPoint().
        int col = START_COLUMN;
        // CellStyleの取得
        initCellStyle();

        // cloneSheet appends the copy after the existing sheets, so with the template at index 0
        // the n-th call creates index n; createReport passes i starting at 1, which makes
        // setSheetName name this clone. All later writes go to sheetDtail.
        this.sheetDtail = workbook.cloneSheet(0);
        // sheet名を設定する。
        workbook.setSheetName(i, h.getCharCode() + "_" + h.getVessel());
        // Headerを設定する
        HSSFHeader header = sheetDtail.getHeader();
        // Print-header caption: one of four message keys, chosen by charterage out or not, crossed
        // with settlement or not.
        String strPrintEntryType = "";
        if (VesselFeeType.CHARTERAGE_OUT.value == condition.getShipCharges()) {
            if (TCSlipType.SETTLEMENT.value == condition.getCalculate()) {
                strPrintEntryType = MessageUtil.getWord(this.lang, "C11488");
            } else {
                strPrintEntryType = MessageUtil.getWord(this.lang, "C11487");
            }
        } else {
            if (TCSlipType.SETTLEMENT.value == condition.getCalculate()) {
                strPrintEntryType = MessageUtil.getWord(this.lang, "C11483");
            } else {
                strPrintEntryType = MessageUtil.getWord(this.lang, "C11482");
            }
        }
        // This caption goes in the centre section of the print header, which appears on printed
        // pages rather than in any cell.
        header.setCenter(strPrintEntryType);

        // Partner
        setCellData(1, col);
        callChar.setCellValue(Util.avoidNull(h.getCharCode()) + " " + Util.avoidNull(h.getChartName()));
        callChar.setCellStyle(leftCellStyle);

        // Vessel
        setCellData(2, col);
        callChar.setCellValue(Util.avoidNull(h.getVessel()) + " " + Util.avoidNull(h.getVesselName()));
        callChar.setCellStyle(leftCellStyle);

        // Slip Date
        setCellData(3, col);
        // The slip-date line is the label, a separator, then the range; slip dates use
        // year-month-day only.
        String slipDate = MessageUtil.getWord(this.lang, "C00599");
        // Four cases: both ends give "label sep from ~ to"; only the start leaves the range open
        // after the range separator; only the end puts the range separator before it; neither
        // leaves just the label and separator.
        if (Util.isNullOrEmpty(condition.getSlipFrom()) || Util.isNullOrEmpty(condition.getSlipTo())) {
            if (!Util.isNullOrEmpty(condition.getSlipFrom())) {
                callChar.setCellValue(slipDate + " \uff1a " + DateUtil.toYMDString(condition.getSlipFrom()) + " \uff5e ");
            } else if (!Util.isNullOrEmpty(condition.getSlipTo())) {
                callChar.setCellValue(slipDate + " \uff1a " + " \uff5e " + DateUtil.toYMDString(condition.getSlipTo()));
            } else {
                callChar.setCellValue(slipDate + " \uff1a ");
            }
        } else {
            callChar.setCellValue(slipDate + " \uff1a " + DateUtil.toYMDString(condition.getSlipFrom()) + " \uff5e "
                                  + DateUtil.toYMDString(condition.getSlipTo()));
        }
        callChar.setCellStyle(leftCellStyle);

        // Hire Period
        setCellData(4, col);
        // The hire period is built the same way as the slip date but with date and time through
        // toYMDHMString.
        String hire = MessageUtil.getWord(this.lang, "C11471");
        // Same four cases as the slip date, except that with only a start date no range separator
        // follows it.
        if (Util.isNullOrEmpty(condition.getHireFrom()) || Util.isNullOrEmpty(condition.getHireTo())) {
            if (!Util.isNullOrEmpty(condition.getHireFrom())) {
                callChar.setCellValue(hire + " \uff1a " + DateUtil.toYMDHMString(condition.getHireFrom()));
            } else if (!Util.isNullOrEmpty(condition.getHireTo())) {
                callChar.setCellValue(hire + " \uff1a " + " \uff5e " + DateUtil.toYMDHMString(condition.getHireTo()));
            } else {
                callChar.setCellValue(hire + " \uff1a ");
            }
        } else {
            callChar.setCellValue(hire + " \uff1a " + DateUtil.toYMDHMString(condition.getHireFrom()) + " \uff5e "
                                  + DateUtil.toYMDHMString(condition.getHireTo()));
        }
        callChar.setCellStyle(leftCellStyle);
    }

    /**
     * Excel取得
     * 
     * @param book ブック
     * @param con 条件
     * @return binary Excel
     * @throws TException
     */
    public byte[] getExcel(LedgerBook book, LedgerOutPutGetterCondition con) throws TException {
        try {
            // condition has to be stored before createReport, which reads it through
            // initCellStyle, setPrintHeader and every layout choice.
            this.condition = con;
            // After this the template still sits at index 0 and the ledger sheets at 1 and up;
            // removing index 0 moves the first ledger sheet to 0, which is then marked selected so
            // the file opens on it.
            createReport(book);
            // テンプレート用Sheetを削除する
            workbook.removeSheetAt(0);
            // 一覧を選択状態にする
            workbook.getSheetAt(0).setSelected(true);
            return getBinary();
        } catch (Exception e) {
            // Any failure in building, removing or selecting sheets, or in writing, is wrapped in
            // TException.
            throw new TException(e);
        }
    }

    /**
     * Excelをbyteデータとして取得
     * 
     * @return Excel
     * @throws IOException
     */
    public byte[] getBinary() throws IOException {
        ByteArrayOutputStream fileOut = null;
        try {

            // The whole workbook is written into memory; the stream is closed in finally through
            // ResourceUtil even when write throws.
            fileOut = new ByteArrayOutputStream();
            workbook.write(fileOut);
            fileOut.flush();

            // Bytes are taken after flush, so the returned array holds the complete file.
            return fileOut.toByteArray();

        } finally {
            ResourceUtil.closeOutputStream(fileOut);
        }
    }

    /**
     * CellStyleの作成
     */
    protected void initCellStyle() {
        // One font and one DataFormat table serve every style built here; the font height is given
        // in twentieths of a point.
        this.defaultFont = workbook.createFont();
        defaultFont.setFontHeight((short) 220);
        // amountFormat.getFormat registers a pattern string in the workbook and returns the index
        // that setDataFormat needs.
        this.amountFormat = workbook.createDataFormat();
        // 左方向揃えのstyle
        leftCellStyle = workbook.createCellStyle();
        leftCellStyle.setFont(defaultFont);
        leftCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
        // centerYellowstyle
        centerYellowCellStyle = workbook.createCellStyle();
        centerYellowCellStyle.setFont(defaultFont);
        centerYellowCellStyle.setFillForegroundColor(HSSFColor.LIGHT_YELLOW.index);
        // Only styles given SOLID_FOREGROUND show their fill colour; several below set a grey
        // foreground colour but no fill pattern, so they stay unshaded.
        centerYellowCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        centerYellowCellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        centerYellowCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        centerYellowCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        centerYellowCellStyle.setBorderTop(CellStyle.BORDER_THIN);
        centerYellowCellStyle.setBorderBottom(CellStyle.BORDER_THIN);
        // centerstyle
        centerCellStyle = workbook.createCellStyle();
        centerCellStyle.setFont(defaultFont);
        centerCellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        centerCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        centerCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        centerCellStyle.setBorderTop(CellStyle.BORDER_THIN);
        centerCellStyle.setBorderBottom(CellStyle.BORDER_THIN);
        // centerGraystyle
        centerGrayCellStyle = workbook.createCellStyle();
        centerGrayCellStyle.setFont(defaultFont);
        centerGrayCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        centerGrayCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        centerGrayCellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        centerGrayCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        centerGrayCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        centerGrayCellStyle.setBorderTop(CellStyle.BORDER_THIN);
        centerGrayCellStyle.setBorderBottom(CellStyle.BORDER_THIN);
        // centerNostyle
        centerNoCellStyle = workbook.createCellStyle();
        centerNoCellStyle.setFont(defaultFont);
        centerNoCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        centerNoCellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        centerNoCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        centerNoCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        // Bottom border uses style code 7 here and in most styles below, while the side borders
        // are thin.
        centerNoCellStyle.setBorderBottom((short) 7);
        // centerstyle
        centerFmToCellStyle = workbook.createCellStyle();
        centerFmToCellStyle.setFont(defaultFont);
        centerFmToCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        // Built-in format found by its pattern text rather than registered through amountFormat.
        centerFmToCellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("yyyy/m/d hh:mm"));
        centerFmToCellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        centerFmToCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        centerFmToCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        centerFmToCellStyle.setBorderBottom((short) 7);
        // centerGraystyle
        centerGrayFmToCellStyle = workbook.createCellStyle();
        centerGrayFmToCellStyle.setFont(defaultFont);
        centerGrayFmToCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        centerGrayFmToCellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("yyyy/m/d hh:mm"));
        centerGrayFmToCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        centerGrayFmToCellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        centerGrayFmToCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        centerGrayFmToCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        centerGrayFmToCellStyle.setBorderBottom((short) 7);
        // daysstyle
        rightDaysCellStyle = workbook.createCellStyle();
        rightDaysCellStyle.setFont(defaultFont);
        rightDaysCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        // Day counts use makeNumberFormat(6), matching the six decimals to which setDrDetail and
        // setCrDetail round days before writing.
        rightDaysCellStyle.setDataFormat(amountFormat.getFormat(NumberFormatUtil.makeNumberFormat(6)));
        rightDaysCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        rightDaysCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        rightDaysCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        rightDaysCellStyle.setBorderBottom((short) 7);
        // daysstyle
        rightGrayDaysCellStyle = workbook.createCellStyle();
        rightGrayDaysCellStyle.setFont(defaultFont);
        rightGrayDaysCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        rightGrayDaysCellStyle.setDataFormat(amountFormat.getFormat(NumberFormatUtil.makeNumberFormat(6)));
        rightGrayDaysCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        rightGrayDaysCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        rightGrayDaysCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        rightGrayDaysCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        rightGrayDaysCellStyle.setBorderBottom((short) 7);
        // centerDenDatestyle
        centerDenDateCellStyle = workbook.createCellStyle();
        centerDenDateCellStyle.setFont(defaultFont);
        centerDenDateCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        centerDenDateCellStyle.setDataFormat(amountFormat.getFormat("yyyy/mm/dd"));
        centerDenDateCellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        centerDenDateCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        centerDenDateCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        centerDenDateCellStyle.setBorderBottom((short) 7);
        // memo左方向揃えのstyle
        leftMemoCellStyle = workbook.createCellStyle();
        leftMemoCellStyle.setFont(defaultFont);
        leftMemoCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
        leftMemoCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        leftMemoCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        leftMemoCellStyle.setBorderBottom((short) 7);
        // 下の線のstyle
        lineCellStyle = workbook.createCellStyle();
        lineCellStyle.setFont(defaultFont);
        lineCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
        // Only a top border: placed on the row after the last block, it draws the closing line
        // under the table.
        lineCellStyle.setBorderTop(CellStyle.BORDER_THIN);
        // rate右方向揃えのstyle
        rightRateCellStyle = workbook.createCellStyle();
        rightRateCellStyle.setFont(defaultFont);
        rightRateCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        // JPY rate and amount styles use makeNumberFormat(0); non-JPY ones use the condition's
        // point.
        rightRateCellStyle.setDataFormat(amountFormat.getFormat(NumberFormatUtil.makeNumberFormat(0)));
        rightRateCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        rightRateCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        rightRateCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        rightRateCellStyle.setBorderBottom((short) 7);
        // rate右方向揃えのstyle
        rightUSDRateCellStyle = workbook.createCellStyle();
        rightUSDRateCellStyle.setFont(defaultFont);
        rightUSDRateCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        // First read of condition in this method; without condition set the first header write
        // fails here.
        rightUSDRateCellStyle.setDataFormat(amountFormat.getFormat(NumberFormatUtil.makeNumberFormat(condition.getPoint())));
        rightUSDRateCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        rightUSDRateCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        rightUSDRateCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        rightUSDRateCellStyle.setBorderBottom((short) 7);
        // amount右方向揃えのstyle
        rightAmountCellStyle = workbook.createCellStyle();
        rightAmountCellStyle.setFont(defaultFont);
        rightAmountCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        rightAmountCellStyle.setDataFormat(amountFormat.getFormat(NumberFormatUtil.makeNumberFormat(0)));
        rightAmountCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        rightAmountCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        rightAmountCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        rightAmountCellStyle.setBorderBottom((short) 7);
        // rightGraystyle
        rightGrayAmountCellStyle = workbook.createCellStyle();
        rightGrayAmountCellStyle.setFont(defaultFont);
        rightGrayAmountCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        rightGrayAmountCellStyle.setDataFormat(amountFormat.getFormat(NumberFormatUtil.makeNumberFormat(0)));
        rightGrayAmountCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        rightGrayAmountCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        rightGrayAmountCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        rightGrayAmountCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        rightGrayAmountCellStyle.setBorderBottom((short) 7);
        // rightstyle
        rightTotalCellStyle = workbook.createCellStyle();
        rightTotalCellStyle.setFont(defaultFont);
        rightTotalCellStyle.setFillForegroundColor(HSSFColor.LIGHT_YELLOW.index);
        rightTotalCellStyle.setDataFormat(amountFormat.getFormat(NumberFormatUtil.makeNumberFormat(0)));
        rightTotalCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        rightTotalCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        // Total styles differ from amounts by double left and right borders and a light yellow
        // fill.
        rightTotalCellStyle.setBorderLeft(CellStyle.BORDER_DOUBLE);
        rightTotalCellStyle.setBorderRight(CellStyle.BORDER_DOUBLE);
        rightTotalCellStyle.setBorderBottom((short) 7);
        // rate右方向揃えのstyle
        rightGrayRateCellStyle = workbook.createCellStyle();
        rightGrayRateCellStyle.setFont(defaultFont);
        rightGrayRateCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        rightGrayRateCellStyle.setDataFormat(amountFormat.getFormat(NumberFormatUtil.makeNumberFormat(0)));
        rightGrayRateCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        rightGrayRateCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        rightGrayRateCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        rightGrayRateCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        rightGrayRateCellStyle.setBorderBottom((short) 7);
        // rate右方向揃えのstyle
        rightUSDGrayRateCellStyle = workbook.createCellStyle();
        rightUSDGrayRateCellStyle.setFont(defaultFont);
        rightUSDGrayRateCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        rightUSDGrayRateCellStyle.setDataFormat(amountFormat.getFormat(NumberFormatUtil.makeNumberFormat(condition.getPoint())));
        rightUSDGrayRateCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        rightUSDGrayRateCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        rightUSDGrayRateCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        rightUSDGrayRateCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        rightUSDGrayRateCellStyle.setBorderBottom((short) 7);
        // amount右方向揃えのstyle
        rightUSDAmountCellStyle = workbook.createCellStyle();
        rightUSDAmountCellStyle.setFont(defaultFont);
        rightUSDAmountCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        // "$" is prefixed to the number pattern, so non-JPY amounts print with a dollar sign
        // whatever their currency code.
        rightUSDAmountCellStyle.setDataFormat(amountFormat.getFormat("$"
                                                                     + NumberFormatUtil.makeNumberFormat(condition.getPoint())));
        rightUSDAmountCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        rightUSDAmountCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        rightUSDAmountCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        rightUSDAmountCellStyle.setBorderBottom((short) 7);
        // rightGraystyle
        rightUSDGrayAmountCellStyle = workbook.createCellStyle();
        rightUSDGrayAmountCellStyle.setFont(defaultFont);
        rightUSDGrayAmountCellStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        rightUSDGrayAmountCellStyle.setDataFormat(amountFormat.getFormat("$"
                                                                        + NumberFormatUtil.makeNumberFormat(condition.getPoint())));
        rightUSDGrayAmountCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        rightUSDGrayAmountCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        rightUSDGrayAmountCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        rightUSDGrayAmountCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        rightUSDGrayAmountCellStyle.setBorderBottom((short) 7);
        // rightstyle
        rightUSDTotalCellStyle = workbook.createCellStyle();
        rightUSDTotalCellStyle.setFont(defaultFont);
        rightUSDTotalCellStyle.setFillForegroundColor(HSSFColor.LIGHT_YELLOW.index);
        rightUSDTotalCellStyle.setDataFormat(amountFormat.getFormat("$"
                                                                   + NumberFormatUtil.makeNumberFormat(condition.getPoint())));
        rightUSDTotalCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        rightUSDTotalCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        rightUSDTotalCellStyle.setBorderLeft(CellStyle.BORDER_DOUBLE);
        rightUSDTotalCellStyle.setBorderRight(CellStyle.BORDER_DOUBLE);
        rightUSDTotalCellStyle.setBorderBottom((short) 7);
    }

    /**
     * Writes the time-zone captions in row 6 above the hire From column and the Off-Hire From
     * column of the active layout, taking GMT or LCT wording from baseTimeKbn. It must run after
     * setCurCode has loaded baseTimeKbn from the voucher's TOTAL row; for a time type that is
     * neither GMT nor LCT the cells get their style but no text.
     */
    protected void setJstStyle() {
        // Time
        if (VesselFeeType.CHARTERAGE_OUT.value == condition.getShipCharges()) {
            // From
            setCellData(6, COLUM_CR_TYPE.EXCEL_COLUM_FM.value);
            switch (TimeCountIn.get(baseTimeKbn)) {
                case GMT:
                    callChar.setCellValue(TIME_GMT);
                    break;
                case LCT:
                    callChar.setCellValue(TIME_LCT);
                    break;
                default:
                    break;
            }
            // The CR hire caption is yellow filled, while the DR one below uses the plain centred
            // style; both Off-Hire captions use grey.
            callChar.setCellStyle(centerYellowCellStyle);

            // Off-Hire
            setCellData(6, COLUM_CR_TYPE.EXCEL_COLUM_OFF_FM.value);
            switch (TimeCountIn.get(baseTimeKbn)) {
                case GMT:
                    callChar.setCellValue(OFF_HIRE_GMT);
                    break;
                case LCT:
                    callChar.setCellValue(OFF_HIRE_LCT);
                    break;
                default:
                    break;
            }
            callChar.setCellStyle(centerGrayCellStyle);
        } else {

            // From
            setCellData(6, COLUM_DR_TYPE.EXCEL_COLUM_DR_FM.value);
            switch (TimeCountIn.get(baseTimeKbn)) {
                case GMT:
                    callChar.setCellValue(TIME_GMT);
                    break;
                case LCT:
                    callChar.setCellValue(TIME_LCT);
                    break;
                default:
                    break;
            }
            callChar.setCellStyle(centerCellStyle);

            // Off-Hire
            setCellData(6, COLUM_DR_TYPE.EXCEL_COLUM_DR_OFF_FM.value);
            switch (TimeCountIn.get(baseTimeKbn)) {
                case GMT:
                    callChar.setCellValue(OFF_HIRE_GMT);
                    break;
                case LCT:
                    callChar.setCellValue(OFF_HIRE_LCT);
                    break;
                default:
                    break;
            }
            callChar.setCellStyle(centerGrayCellStyle);
        }
    }

    /**
     * Create Excel
     * @param book
     */
    protected void createReport(LedgerBook book) {
        // i is the sheet index of the next clone: the template holds 0, so the first ledger sheet
        // lands at 1.
        int i = 1;
        int startRow;
        int currRow;
        int[] rowCount;
        String slipNo;

        for (LedgerSheet bookSheet : book.getSheet()) {
            LedgerOutPutHeader h = (LedgerOutPutHeader) bookSheet.getHeader();
            setPrintHeader(i, h);

            // The first detail row supplies the first voucher number; get(0) is taken
            // unconditionally, so each ledger sheet must have at least one detail.
            LedgerOutPutDetail row = (LedgerOutPutDetail) bookSheet.getDetail().get(0);

            slipNo = row.getVoucherNo();
            // Row 8 is the first detail row below the template's header and caption rows.
            startRow = 8;
            // rowCount holds, per row kind, the next row to write in the current block; every kind
            // restarts at the block's first row.
            rowCount = new int[LedgerOutPutDetail.ROW_TYPE.values().length];
            for (int k = 0; k < LedgerOutPutDetail.ROW_TYPE.values().length; k++) {
                rowCount[k] = startRow;
            }

            // setCurCode must run before setJstStyle and the style pass, which read the
            // baseTimeKbn and curCode it loads.
            this.setCurCode(bookSheet.getDetail(), slipNo);
            this.setJstStyle();

            // Height of the first voucher block. Example: three HIRE rows and one TOTAL row give
            // counters 0, 1, 2 and 0, so maxRow ends at 2 and the height is 3, covering rows 8 to
            // 10.
            currRow = getColumnMaxRow(bookSheet.getDetail(), slipNo);
            // When the first detail is a brokerage row the first block gets no height, no styled
            // rows are laid down and the next block also starts at row 8.
            if (row.getRowTypeIndex() == LedgerOutPutDetail.ROW_TYPE_INDEX.BROKERAGE) {
                currRow = 0;
            }
            // The style pass creates styled cells over rows startRow to startRow + currRow - 1
            // before any value is written; setCellData later reuses those cells and keeps their
            // styles.
            if (VesselFeeType.CHARTERAGE_OUT.value == condition.getShipCharges()) {
                this.setCrCellStyle(startRow, startRow + currRow);
            } else {
                this.setDrCellStyle(startRow, startRow + currRow);
            }

            // oneSlip, No, the broker list and maxRow are reset here so nothing from the previous
            // sheet leaks into this one.
            oneSlip = new HashMap<String, String>();
            // startRow now points past the first block, where the next voucher's block will begin,
            // while rowCount still points into the first block.
            startRow += currRow;
            // no
            no = 1;
            lstBorker = new ArrayList<LedgerOutPutDetail>();
            maxRow = 0;
            int lastRow = 0;

            int detailNum = 0;
            // lastRow follows the end of the last block laid out so far and becomes the row of the
            // closing line.
            lastRow = startRow;
            for (LedgerSheetDetail detailRow : bookSheet.getDetail()) {
                LedgerOutPutDetail data = (LedgerOutPutDetail) detailRow;
                detailNum++;
                // A new block starts only when the voucher number is non-empty and differs from
                // the current one; rows with an empty voucher number are written into the current
                // block.
                if (!Util.avoidNull((data.getVoucherNo())).equals(slipNo) && !Util.isNullOrEmpty((data.getVoucherNo()))) {
                    slipNo = Util.avoidNull(data.getVoucherNo());

                    // The new voucher's currency, point and time type are loaded before its block
                    // is styled, so JPY and non-JPY styles can differ block by block.
                    setCurCode(bookSheet.getDetail(), slipNo);
                    currRow = getColumnMaxRow(bookSheet.getDetail(), slipNo);
                    // 帳票の下枠線を作成する
                    if (VesselFeeType.CHARTERAGE_OUT.value == condition.getShipCharges()) {
                        this.setCrCellStyle(startRow, startRow + currRow);
                    } else {
                        this.setDrCellStyle(startRow, startRow + currRow);
                    }
                    // lastRow grows by each new block's height. Example: a first block of 3 rows
                    // and a second of 2, both starting from row 8, leave lastRow at 13.
                    lastRow += currRow;
                    if (VesselFeeType.CHARTERAGE_OUT.value == condition.getShipCharges()) {
                        this.setCrCellStyle(startRow, currRow + startRow);
                    } else {
                        this.setDrCellStyle(startRow, startRow + currRow);
                    }
                    // Counters restart at this block's first row, which is startRow before it is
                    // advanced past the block on the next step.
                    rowCount = new int[LedgerOutPutDetail.ROW_TYPE.values().length];
                    for (int k = 0; k < LedgerOutPutDetail.ROW_TYPE.values().length; k++) {
                        rowCount[k] = startRow;
                    }
                    startRow += currRow;
                    setData(rowCount, data);
                } else {
                    setData(rowCount, data);
                    if (VesselFeeType.CHARTERAGE_OUT.value == condition.getShipCharges()) {
                        getOtherFlorData(bookSheet.getDetail(), slipNo);
                    }
                }
            }
            // The broker list is written once per sheet, after all blocks, in columns to the right
            // of the CR detail columns.
            if (VesselFeeType.CHARTERAGE_OUT.value == condition.getShipCharges()) {
                setBorderData(bookSheet.getDetail());
            }

            // 最終行の下枠線を作成
            if (detailNum == bookSheet.getDetail().size()) {
                // The top border of lineCellStyle on the row just past the final block closes the
                // table.
                rowChar = getRow(lastRow);
                if (VesselFeeType.CHARTERAGE_OUT.value == condition.getShipCharges()) {
                    // The CR line spans columns 0 to 18 and stops before the broker columns; the
                    // DR line below spans 0 to 15 inclusive.
                    for (int column = COLUM_CR_TYPE.EXCEL_COLUM_NO.value; column < COLUM_CR_TYPE.EXCEL_COLUM_BROKER.value; column++) {
                        callChar = rowChar.createCell(column);
                        callChar.setCellStyle(lineCellStyle);
                    }
                } else {
                    for (int column = COLUM_DR_TYPE.EXCEL_COLUM_DR_0_NO.value; column <= COLUM_DR_TYPE.EXCEL_COLUM_DR_TOTAL_DUE.value; column++) {
                        callChar = rowChar.createCell(column);
                        callChar.setCellStyle(lineCellStyle);
                    }
                }
            }
            i++;
        }
    }

    /**
     * 通貨のコードを設定
     * @param list
     * @param slipNo
     */
    protected void setCurCode(List<LedgerSheetDetail> list, String slipNo) {
        // Copies the currency code, point and base time type of the first TOTAL row carrying
        // slipNo into fields used by the style pass, setJstStyle and rate rounding; if no TOTAL
        // row matches, the previous voucher's values stay in place.
        for (LedgerSheetDetail detailRow : list) {
            LedgerOutPutDetail data = (LedgerOutPutDetail) detailRow;
            if (LedgerOutPutDetail.ROW_TYPE.TOTAL == data.getRowType() && data.getVoucherNo().equals(slipNo)) {
                curCode = data.getCurCode();
                point = data.getPoint();
                baseTimeKbn = data.getBaseTimeType();
                return;
            }
        }
    }

    /**
     * すべての内容が出力する
     * 
     * @param rowCount
     * @param data 内容
     */
    protected void setData(int[] rowCount, LedgerOutPutDetail data) {
        // Charterage Out
        if (VesselFeeType.CHARTERAGE_OUT.value == condition.getShipCharges()) {
            // Charterage out rows go to the CR layout; every other ship-charge type uses the DR
            // layout.
            setCrShipChargesData(rowCount, data);
        } else {
            setDrShipChargesData(rowCount, data);
        }
    }

    /**
     * @param start
     * @param end
     */
    protected void setDrCellStyle(int start, int end) {
        // end is exclusive: each row from start to end - 1 gets every DR column pre-created with
        // its style, and curCode must already hold this block's currency for the JPY or "$"
        // choice.
        for (int row = start; row < end; row++) {
            rowChar = getRow(row);
            createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_0_NO.value, centerNoCellStyle);
            createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_OFF_FM.value, centerGrayFmToCellStyle);
            createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_OFF_TO.value, centerGrayFmToCellStyle);
            createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_FM.value, centerFmToCellStyle);
            createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_TO.value, centerFmToCellStyle);
            createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_OFF_DAYS.value, rightGrayDaysCellStyle);
            createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_DAYS.value, rightDaysCellStyle);
            if (curCode.equals(JPY)) {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_HIRE.value, rightRateCellStyle);
            } else {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_HIRE.value, rightUSDRateCellStyle);
            }
            if (curCode.equals(JPY)) {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_11.value, rightGrayRateCellStyle);
            } else {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_11.value, rightUSDGrayRateCellStyle);
            }
            if (curCode.equals(JPY)) {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_TOTAL_HIRE.value, rightAmountCellStyle);
            } else {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_TOTAL_HIRE.value, rightUSDAmountCellStyle);
            }
            if (curCode.equals(JPY)) {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_HIRE_ADJUSTMENT_FM.value, rightAmountCellStyle);
            } else {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_HIRE_ADJUSTMENT_FM.value, rightUSDAmountCellStyle);
            }
            if (curCode.equals(JPY)) {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_HIRE_ADJUSTMENT_AMOUNT.value, rightAmountCellStyle);
            } else {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_HIRE_ADJUSTMENT_AMOUNT.value, rightUSDAmountCellStyle);
            }
            // The remarks column takes the left-aligned memo style because it holds text.
            createCell(COLUM_DR_TYPE.EXCEL_COLUM_OWNER_REMARKS.value, leftMemoCellStyle);
            if (curCode.equals(JPY)) {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_OWNER_KIN.value, rightAmountCellStyle);
            } else {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_OWNER_KIN.value, rightUSDAmountCellStyle);
            }
            if (curCode.equals(JPY)) {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_OFF_AMOUNT.value, rightGrayAmountCellStyle);
            } else {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_OFF_AMOUNT.value, rightUSDGrayAmountCellStyle);
            }
            if (curCode.equals(JPY)) {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_TOTAL_HIRE.value, rightAmountCellStyle);
            } else {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_TOTAL_HIRE.value, rightUSDAmountCellStyle);
            }
            if (curCode.equals(JPY)) {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_TOTAL_DUE.value, rightTotalCellStyle);
            } else {
                createCell(COLUM_DR_TYPE.EXCEL_COLUM_DR_TOTAL_DUE.value, rightUSDTotalCellStyle);
            }
        }
    }

    /**
     * 内容が出力する
     * 
     * @param rowCount
     * @param data 内容(借料)
     */
    protected void setDrShipChargesData(int[] rowCount, LedgerOutPutDetail data) {
        // The counter slot for the row's kind is read and then post-incremented, so in a block
        // starting at row 11 the second HIRE row goes to row 12 while the first OFF_HIRE row still
        // goes to row 11.
        switch (data.getRowTypeIndex()) {
            case HIRE:
                setDrDetail(data, rowCount[LedgerOutPutDetail.ROW_TYPE_INDEX.HIRE.ordinal()]++);
                break;
            default:
                setDrDetail(data, rowCount[data.getRowType().ordinal()]++);
                break;
        }
    }

    /**
     * 内容を出力する
     * 
     * @param data 内容(借料)
     * @param rowNum 行
     */
    protected void setDrDetail(LedgerOutPutDetail data, int rowNum) {
        // DR layout signs: credits are shown negative and debits positive for hire, off-hire and
        // owner kin amounts.
        switch (data.getRowTypeIndex()) {
            case HIRE:
                // No
                setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_DR_0_NO.value);
                // No is written and incremented once per HIRE row, numbering hire rows across all
                // blocks of the sheet.
                callChar.setCellValue(no++);

                // From
                setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_DR_FM.value);

                if (LedgerOutPutDetail.ROW_TYPE_INDEX.HIRE == data.getRowTypeIndex()) {
                    callChar.setCellValue(DateUtil.toYMDHMString(data.getFrom()));
                } else {
                    callChar.setCellValue(data.getRemarks());
                    callChar.setCellStyle(leftMemoCellStyle);
                }

                // To
                setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_DR_TO.value);
                callChar.setCellValue(DateUtil.toYMDHMString(data.getTo()));

                if (LedgerOutPutDetail.ROW_TYPE_INDEX.HIRE == data.getRowTypeIndex()) {
                    // Days
                    setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_DR_DAYS.value);
                    // Days are rounded to 6 decimals by formatNumber and parsed back before
                    // becoming a double, so the cell holds the rounded figure; the rate below is
                    // rounded to the voucher's point instead.
                    callChar.setCellValue(DecimalUtil.toBigDecimal(NumberFormatUtil.formatNumber(data.getDays(), 6)).doubleValue());

                    // Hire Rate
                    setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_DR_HIRE.value);
                    callChar.setCellValue(DecimalUtil.toBigDecimal(NumberFormatUtil.formatNumber(data.getRate(), point)).doubleValue());
                }

                // Total Hire
                setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_DR_TOTAL_HIRE.value);
                // Credit wins when non-zero. Example: cr 1000 writes -1000.0; with cr zero or
                // missing and dr 500 it writes 500.0.
                if (!DecimalUtil.isNullOrZero(data.getCr())) {
                    callChar.setCellValue(DecimalUtil.toBigDecimal(Util.avoidNull(data.getCr())).multiply(MINUS_ONE)
                                                     .doubleValue());
                } else {
                    callChar.setCellValue(DecimalUtil.toBigDecimal(Util.avoidNull(data.getDr())).doubleValue());
                }

                // Hire Adjustment From
                setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_DR_HIRE_ADJUSTMENT_FM.value);
                // Only the first HIRE row of each voucher shows the adjustment; later rows of the
                // same voucher get empty text.
                if (oneSlip.containsValue(data.getVoucherNo())) {
                    callChar.setCellValue("");
                } else {
                    callChar.setCellValue(data.getHireAdjustmentFm());
                }

                // Hire Adjustment Hire Amount
                setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_DR_HIRE_ADJUSTMENT_AMOUNT.value);
                if (oneSlip.containsValue(data.getVoucherNo())) {
                    callChar.setCellValue("");
                } else {
                    if (!DecimalUtil.isNullOrZero(data.getHireAdjustmentCr())) {
                        callChar.setCellValue(DecimalUtil.avoidNull(data.getHireAdjustmentCr()).negate().doubleValue());
                    } else {
                        callChar.setCellValue(DecimalUtil.avoidNull(data.getHireAdjustmentDr()).doubleValue());
                    }
                    // The voucher is recorded after both adjustment cells are filled, so the first
                    // row keeps its From and amount values.
                    oneSlip.put(data.getVoucherNo(), data.getVoucherNo());
                }
                break;
            case OFF_HIRE:
                // Off-Hire From
                setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_DR_OFF_FM.value);
                // Off-hire values go in their own columns and on their own counter, so they can
                // share a row with a hire line.
                callChar.setCellValue(DateUtil.toYMDHMString(data.getFrom()));

                // Off-Hire To
                setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_DR_OFF_TO.value);
                callChar.setCellValue(DateUtil.toYMDHMString(data.getTo()));

                // Off-Hire Days
                setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_DR_OFF_DAYS.value);
                callChar.setCellValue(DecimalUtil.toBigDecimal(NumberFormatUtil.formatNumber(data.getDays(), 6)).doubleValue());

                // Off-Hire Rate
                setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_DR_11.value);
                callChar.setCellValue(DecimalUtil.toBigDecimal(NumberFormatUtil.formatNumber(data.getRate(), point)).doubleValue());

                // Off-Hire Hire Amount
                setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_DR_OFF_AMOUNT.value);
                if (!DecimalUtil.isNullOrZero(data.getCr())) {
                    callChar.setCellValue(DecimalUtil.toBigDecimal(Util.avoidNull(data.getCr())).multiply(MINUS_ONE)
                                                     .doubleValue());
                } else {
                    callChar.setCellValue(DecimalUtil.toBigDecimal(Util.avoidNull(data.getDr())).doubleValue());
                }
                break;
            case TOTAL:
                // Total Due
                setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_DR_TOTAL_DUE.value);
                // Total Due comes from the credit side in this layout; setCrDetail takes it from
                // the debit side.
                callChar.setCellValue(data.getCr().doubleValue());
                break;
            case OTHERS_11:
                // Owner Kin Remarks
                setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_OWNER_REMARKS.value);
                callChar.setCellValue(Util.avoidNull(data.getRemarks()));
                // Owner Kin Cr
                setCellData(rowNum, COLUM_DR_TYPE.EXCEL_COLUM_OWNER_KIN.value);
                // Owner kin follows the hire sign rule: a non-zero credit is written negated,
                // otherwise the debit as is.
                if (!DecimalUtil.isNullOrZero(data.getCr())) {
                    callChar.setCellValue(DecimalUtil.avoidNull(data.getCr()).negate()
                                                     .doubleValue());
                } else {
                    callChar.setCellValue(DecimalUtil.avoidNull(data.getDr()).doubleValue());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 指定列にCellを作成する
     * 
     * @param col 列番号
     * @param style style
     */
    protected void createCell(int col, CellStyle style) {
        // Also leaves callChar on the new cell, matching what setCellData does.
        callChar = rowChar.createCell(col);
        callChar.setCellStyle(style);
    }

    /**
     * @param start
     * @param end
     */
    protected void setCrCellStyle(int start, int end) {
        // Same pre-styling as setDrCellStyle for the CR columns 0 to 18; the broker columns 19 and
        // 20 are left to setBorderData.
        for (int row = start; row < end; row++) {
            rowChar = getRow(row);
            createCell(COLUM_CR_TYPE.EXCEL_COLUM_NO.value, centerNoCellStyle);
            createCell(COLUM_CR_TYPE.EXCEL_COLUM_FM.value, centerFmToCellStyle);
            createCell(COLUM_CR_TYPE.EXCEL_COLUM_TO.value, centerFmToCellStyle);
            createCell(COLUM_CR_TYPE.EXCEL_COLUM_OFF_FM.value, centerGrayFmToCellStyle);
            createCell(COLUM_CR_TYPE.EXCEL_COLUM_OFF_TO.value, centerGrayFmToCellStyle);
            createCell(COLUM_CR_TYPE.EXCEL_COLUM_DAYS.value, rightDaysCellStyle);
            createCell(COLUM_CR_TYPE.EXCEL_COLUM_OFF_DAYS.value, rightGrayDaysCellStyle);
            if (curCode.equals(JPY)) {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_HIRE_RATE.value, rightRateCellStyle);
            } else {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_HIRE_RATE.value, rightUSDRateCellStyle);
            }
            if (curCode.equals(JPY)) {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_AMOUNT.value, rightAmountCellStyle);
            } else {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_AMOUNT.value, rightUSDAmountCellStyle);
            }
            // Hire Adjustment From holds text, so it gets the memo style instead of a number
            // format.
            createCell(COLUM_CR_TYPE.EXCEL_COLUM_HIRE_ADJUSTMENT_FM.value, leftMemoCellStyle);
            if (curCode.equals(JPY)) {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_HIRE_ADJUSTMENT_AMOUNT.value, rightAmountCellStyle);
            } else {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_HIRE_ADJUSTMENT_AMOUNT.value, rightUSDAmountCellStyle);
            }
            if (curCode.equals(JPY)) {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_COMM.value, rightAmountCellStyle);
            } else {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_COMM.value, rightUSDAmountCellStyle);
            }
            if (curCode.equals(JPY)) {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_CVE.value, rightAmountCellStyle);
            } else {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_CVE.value, rightUSDAmountCellStyle);
            }
            if (curCode.equals(JPY)) {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_OWNER_KIN.value, rightAmountCellStyle);
            } else {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_OWNER_KIN.value, rightUSDAmountCellStyle);
            }
            if (curCode.equals(JPY)) {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_OFF_AMOUNT.value, rightGrayAmountCellStyle);
            } else {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_OFF_AMOUNT.value, rightUSDGrayAmountCellStyle);
            }
            if (curCode.equals(JPY)) {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_OFF_COMM.value, rightGrayAmountCellStyle);
            } else {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_OFF_COMM.value, rightUSDGrayAmountCellStyle);
            }
            if (curCode.equals(JPY)) {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_OFF_CVE.value, rightGrayAmountCellStyle);
            } else {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_OFF_CVE.value, rightUSDGrayAmountCellStyle);
            }
            createCell(COLUM_CR_TYPE.EXCEL_COLUM_OWNER_REMARKS.value, leftMemoCellStyle);
            if (curCode.equals(JPY)) {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_TOTAL.value, rightTotalCellStyle);
            } else {
                createCell(COLUM_CR_TYPE.EXCEL_COLUM_TOTAL.value, rightUSDTotalCellStyle);
            }
        }
    }

    /**
     * 最大行を取得する
     * @param list
     * @param slipNo
     * @return 最大行数
     */
    protected int getColumnMaxRow(List<LedgerSheetDetail> list, String slipNo) {
        // Counts this voucher's rows per kind, skipping other vouchers and brokerage rows, and
        // turns the largest count into a block height.
        int[] rowCount = new int[LedgerOutPutDetail.ROW_TYPE.values().length];
        // maxRow is a field shared with setMaxColumn, so it is reset on every call.
        maxRow = 0;

        for (LedgerSheetDetail detailRow : list) {
            LedgerOutPutDetail data = (LedgerOutPutDetail) detailRow;

            if (!Util.avoidNull((data.getVoucherNo())).equals(slipNo)) {
                continue;
            }
            // 最大行を設定する。
            if (LedgerOutPutDetail.ROW_TYPE_INDEX.HIRE.equals(data.getRowTypeIndex())) {
                // A HIRE row raises maxRow through setMaxColumn, like the other kinds.
                setMaxColumn(rowCount[LedgerOutPutDetail.ROW_TYPE.HIRE.ordinal()]++);
            } else if (!LedgerOutPutDetail.ROW_TYPE_INDEX.BROKERAGE.equals(data.getRowTypeIndex())) {
                setMaxColumn(rowCount[data.getRowType().ordinal()]++);
            }
        }
        // Counters were passed before incrementing, so maxRow is one less than the largest count;
        // a voucher with no counted rows still yields a height of 1.
        return maxRow + 1;
    }

    /**
     * 内容を出力する
     * 
     * @param data 内容(賃借)
     * @param rowNum 行
     */
    protected void setCrDetail(LedgerOutPutDetail data, int rowNum) {
        // CR layout signs are the reverse of DR: credits positive and debits negative.
        switch (data.getRowTypeIndex()) {
            case HIRE:
                // No
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_NO.value);
                // Same No counter as the DR layout, reset per sheet by createReport.
                callChar.setCellValue(this.no++);

                // From
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_FM.value);
                if (LedgerOutPutDetail.ROW_TYPE_INDEX.HIRE == data.getRowTypeIndex()) {
                    callChar.setCellValue(DateUtil.toYMDHMString(data.getFrom()));
                } else {
                    callChar.setCellValue(data.getRemarks());
                    callChar.setCellStyle(leftMemoCellStyle);
                }

                // To
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_TO.value);
                callChar.setCellValue(DateUtil.toYMDHMString(data.getTo()));

                if (LedgerOutPutDetail.ROW_TYPE_INDEX.HIRE == data.getRowTypeIndex()) {

                    // Days
                    setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_DAYS.value);
                    callChar.setCellValue(DecimalUtil.toBigDecimal(NumberFormatUtil.formatNumber(data.getDays(), 6)).doubleValue());

                    // Hire Rate
                    setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_HIRE_RATE.value);
                    callChar.setCellValue(DecimalUtil.toBigDecimal(NumberFormatUtil.formatNumber(data.getRate(), point)).doubleValue());
                }

                // Hire Amount
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_AMOUNT.value);
                // Example: cr 1000 writes 1000.0; with cr zero or missing and dr 500 it writes
                // -500.0.
                if (!DecimalUtil.isNullOrZero(data.getCr())) {
                    callChar.setCellValue(DecimalUtil.toBigDecimal(Util.avoidNull(data.getCr())).doubleValue());
                } else {
                    callChar.setCellValue(DecimalUtil.toBigDecimal(Util.avoidNull(data.getDr())).multiply(MINUS_ONE)
                                                     .doubleValue());
                }

                // Hire Adjustment From
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_HIRE_ADJUSTMENT_FM.value);
                // As in the DR layout, the adjustment cells are filled only for the first HIRE row
                // of each voucher.
                if (oneSlip.containsValue(data.getVoucherNo())) {
                    callChar.setCellValue("");
                } else {
                    callChar.setCellValue(data.getHireAdjustmentFm());
                }

                // Hire Adjustment Hire Amount
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_HIRE_ADJUSTMENT_AMOUNT.value);
                if (oneSlip.containsValue(data.getVoucherNo())) {
                    callChar.setCellValue("");
                } else {
                    if (!DecimalUtil.isNullOrZero(data.getHireAdjustmentCr())) {
                        callChar.setCellValue(DecimalUtil.toBigDecimal(Util.avoidNull(data.getHireAdjustmentCr()))
                                                         .doubleValue());
                    } else {
                        callChar.setCellValue(DecimalUtil.toBigDecimal(Util.avoidNull(data.getHireAdjustmentDr()))
                                                         .multiply(MINUS_ONE).doubleValue());
                    }
                    oneSlip.put(data.getVoucherNo(), data.getVoucherNo());
                }
                break;
            case HIRE_ADJUSTMENT:
                // CVE
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_CVE.value);
                // HIRE_ADJUSTMENT rows put their credit into the CVE column; a zero amount writes
                // empty text instead of 0.
                BigDecimal value = DecimalUtil.avoidNull(data.getCr());
                if (!DecimalUtil.isNullOrZero(value)) {
                    callChar.setCellValue(value.doubleValue());
                } else {
                    callChar.setCellValue("");
                }
                break;
            case COMMISSION:
                // comm
                if (data.getComcveType() == CommCveType.ADDRESS_COMMISION) {
                    setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_COMM.value);
                } else {
                    setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_CVE.value);
                }
                if (!DecimalUtil.isNullOrZero(data.getDr())) {
                    callChar.setCellValue(DecimalUtil.toBigDecimal(Util.avoidNull(data.getDr())).multiply(MINUS_ONE)
                                                     .doubleValue());
                } else {
                    callChar.setCellValue("");
                }
                break;
            case COMMISSION_OFF:
                // Off-Hire CVE
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_OFF_CVE.value);
                // Off-hire commission is the negated debit; zero writes empty text.
                value = DecimalUtil.avoidNull(data.getDr()).negate();
                if (!DecimalUtil.isNullOrZero(value)) {
                    callChar.setCellValue(value.doubleValue());
                } else {
                    callChar.setCellValue("");
                }
                break;
            case OFF_HIRE:
                // Off-Hire From
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_OFF_FM.value);
                callChar.setCellValue(DateUtil.toYMDHMString(data.getFrom()));

                // Off-Hire To
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_OFF_TO.value);
                callChar.setCellValue(DateUtil.toYMDHMString(data.getTo()));

                // Off-Hire Days
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_OFF_DAYS.value);
                callChar.setCellValue(DecimalUtil.toBigDecimal(NumberFormatUtil.formatNumber(data.getDays(), 6)).doubleValue());

                // Off-Hire Hire Amount
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_OFF_AMOUNT.value);
                // Off-hire amount follows the hire sign rule of this layout; there is no off-hire
                // rate column in CR.
                if (!DecimalUtil.isNullOrZero(data.getCr())) {
                    callChar.setCellValue(DecimalUtil.toBigDecimal(Util.avoidNull(data.getCr())).doubleValue());
                } else {
                    callChar.setCellValue(DecimalUtil.toBigDecimal(Util.avoidNull(data.getDr())).multiply(MINUS_ONE)
                                                     .doubleValue());
                }
                break;
            case TOTAL:
                // Total Due
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_TOTAL.value);
                // Total Due comes from the debit side in this layout.
                callChar.setCellValue(data.getDr().doubleValue());
                break;
            case OTHERS_11:
                // Owner Kin Remarks
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_OWNER_REMARKS.value);
                callChar.setCellValue(Util.avoidNull(data.getRemarks()));
                // Owner Kin Cr
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_OWNER_KIN.value);
                // Owner kin: a non-zero credit is written as is, otherwise the debit negated.
                if (!DecimalUtil.isNullOrZero(data.getCr())) {
                    callChar.setCellValue(DecimalUtil.avoidNull(data.getCr()).doubleValue());
                } else {
                    callChar.setCellValue(DecimalUtil.avoidNull(data.getDr()).negate()
                                                     .doubleValue());
                }
                break;
            case OTHERS_21:
                // Owner Comm Cr
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_COMM.value);
                // OTHERS_21 rows put their negated debit into the COMM column; zero writes empty
                // text.
                value = DecimalUtil.avoidNull(data.getDr()).negate();
                if (!DecimalUtil.isNullOrZero(value)) {
                    callChar.setCellValue(value.doubleValue());
                } else {
                    callChar.setCellValue("");
                }
                break;
            case OTHERS_22:
                // Off-Hire Owner Comm Cr
                setCellData(rowNum, COLUM_CR_TYPE.EXCEL_COLUM_OFF_COMM.value);
                // OTHERS_22 rows put their credit into OFF_COMM; zero writes empty text.
                value = DecimalUtil.avoidNull(data.getCr());
                if (!DecimalUtil.isNullOrZero(value)) {
                    callChar.setCellValue(value.doubleValue());
                } else {
                    callChar.setCellValue("");
                }

                break;
            default:
                break;
        }
    }

    /**
     * 内容が出力する
     * 
     * @param rowCount
     * @param data 内容(賃借)
     */
    protected void setCrShipChargesData(int[] rowCount, LedgerOutPutDetail data) {
        // HIRE uses the ROW_TYPE.HIRE slot; every other kind uses the slot at its ROW_TYPE_INDEX
        // ordinal, post-incremented after use.
        switch (data.getRowTypeIndex()) {
            case HIRE:
                setCrDetail(data, rowCount[LedgerOutPutDetail.ROW_TYPE.HIRE.ordinal()]++);
                break;
            default:
                setCrDetail(data, rowCount[data.getRowTypeIndex().ordinal()]++);
                break;
        }
    }

    /**
     * Copies each brokerage row's name, amount, slip date, currency and point into lstBorker,
     * writes one broker per row from row 8 in the broker columns, then draws a top-border line on
     * the row after the list. Broker rows are placed apart from the voucher blocks, so they sit
     * beside the first detail rows.
     */
    protected void setBorderData(List<LedgerSheetDetail> list) {
        for (LedgerSheetDetail detailRow : list) {
            LedgerOutPutDetail data = (LedgerOutPutDetail) detailRow;
            if (LedgerOutPutDetail.ROW_TYPE_INDEX.BROKERAGE == data.getRowTypeIndex()) {
                LedgerOutPutDetail dtl = new LedgerOutPutDetail();
                dtl.setBrokerName(data.getBrokerName());
                dtl.setAmount(data.getAmount());
                dtl.setSlipDate(data.getSlipDate());
                dtl.setCurCode(data.getCurCode());
                dtl.setPoint(data.getPoint());
                lstBorker.add(dtl);
            }
        }
        // Broker k goes to row k + 8, whatever blocks occupy those rows on the left.
        for (int row = 0; row < lstBorker.size(); row++) {
            rowChar = getRow(row + 8);
            for (int column = COLUM_CR_TYPE.EXCEL_COLUM_BROKER.value; column <= COLUM_CR_TYPE.EXCEL_COLUM_BROKER_AMOUNT.value; column++) {
                callChar = rowChar.createCell(column);
                if (column == COLUM_CR_TYPE.EXCEL_COLUM_BROKER.value) {
                    callChar.setCellStyle(leftMemoCellStyle);
                    callChar.setCellValue(lstBorker.get(row).getBrokerName());
                } else if (column == COLUM_CR_TYPE.EXCEL_COLUM_BROKER_AMOUNT.value) {
                    // The amount style follows each broker's own currency, not the current
                    // voucher's curCode.
                    if (lstBorker.get(row).getCurCode().equals(JPY)) {
                        callChar.setCellStyle(rightAmountCellStyle);
                    } else {
                        callChar.setCellStyle(rightUSDAmountCellStyle);
                    }
                    callChar.setCellValue(lstBorker.get(row).getAmount().doubleValue());
                } else if (column == COLUM_CR_TYPE.EXCEL_COLUM_BROKER_AMOUNT.value) {
                    callChar.setCellStyle(centerDenDateCellStyle);
                    if (Util.isNullOrEmpty(lstBorker.get(row).getSlipDate())) {
                        callChar.setCellValue("");
                    } else {
                        callChar.setCellValue(DateUtil.toYMDDate(lstBorker.get(row).getSlipDate()));
                    }
                }
            }
        }
        // The closing line sits right below the list; with no brokers it lands on row 8.
        rowChar = getRow(lstBorker.size() + 8);
        for (int column = COLUM_CR_TYPE.EXCEL_COLUM_BROKER.value; column <= COLUM_CR_TYPE.EXCEL_COLUM_BROKER_AMOUNT.value; column++) {
            callChar = rowChar.createCell(column);
            callChar.setCellStyle(lineCellStyle);
        }

    }

    /**
     * Sums the credits and debits of OTHERS_FLOR rows carrying slipNo and returns credit minus
     * debit; example: credits 300 and 200 with a debit of 100 give 400.
     */
    protected BigDecimal getOtherFlorData(List<LedgerSheetDetail> list, String slipNo) {

        BigDecimal numOtherDr = BigDecimal.ZERO;
        BigDecimal numOtherCr = BigDecimal.ZERO;
        BigDecimal numSun = BigDecimal.ZERO;
        String memo = "";
        
        for (LedgerSheetDetail detailRow : list) {
            LedgerOutPutDetail data = (LedgerOutPutDetail) detailRow;
            if ((LedgerOutPutDetail.ROW_TYPE_INDEX.OTHERS_FLOR == data.getRowTypeIndex()) && slipNo.equals(data.getVoucherNo())) {
                    numOtherCr = numOtherCr.add(DecimalUtil.avoidNull(data.getCr()));
                    numOtherDr = numOtherDr.add(DecimalUtil.avoidNull(data.getDr()));
                    memo += "," + data.getRemarks();
            }
        }
        numSun = numOtherCr.subtract(numOtherDr);

        return numSun;
    }

    /**
     * 最大行を設定する
     @param rowCount
     */
    protected void setMaxColumn(int rowCount) {
        // Keeps the largest value passed since getColumnMaxRow last reset maxRow.
        if (maxRow < rowCount) {
            maxRow = rowCount;
        }
    }

    /**
     * 出力先のCellを取得する
     @param row 行
     @param col 列
     */
    protected void setCellData(int row, int col) {
        // Existing cells are reused, not recreated, so the style laid down by the style pass
        // survives; only positions outside it get a new unstyled cell. rowChar and callChar are
        // left on the target for the caller to fill.
        rowChar = getRow(row);
        callChar = rowChar.getCell(col);
        if (callChar == null) {
            callChar = rowChar.createCell(col);
        }
    }

    /**
     * @param row 行
     * @return 行
     */
    protected HSSFRow getRow(int row) {
        // Returns the existing row or creates it, so callers can address any row of the cloned
        // sheet.
        HSSFRow rowChar_ = sheetDtail.getRow(row);
        return rowChar_ == null ? sheetDtail.createRow(row) : rowChar_;
    }

    /**
     * Zero-based column indices of the charterage-out layout; columns 19 and 20 hold the broker
     * list beside the detail columns.
     */
    public enum COLUM_CR_TYPE {

        /** exel　NO欄 */
        EXCEL_COLUM_NO(0),
        /** exel　FM欄 */
        EXCEL_COLUM_FM(1),
        /** exel　TO欄 */
        EXCEL_COLUM_TO(2),
        /** exel　DAYS欄 */
        EXCEL_COLUM_DAYS(3),
        /** exel　HIRE RATE欄 */
        EXCEL_COLUM_HIRE_RATE(4),
        /** exel　AMOUNT欄 */
        EXCEL_COLUM_AMOUNT(5),
        /** exel　HIRE ADJUSTMENT FM欄 */
        EXCEL_COLUM_HIRE_ADJUSTMENT_FM(6),
        /** exel　HIRE ADJUSTMENT AMOUNT欄 */
        EXCEL_COLUM_HIRE_ADJUSTMENT_AMOUNT(7),
        /** exel　COMM欄 */
        EXCEL_COLUM_COMM(8),
        /** exel　CVE欄 */
        EXCEL_COLUM_CVE(9),
        /** exel　OWNER KIN/REMARKS欄 */
        EXCEL_COLUM_OWNER_REMARKS(10),
        /** exel　OWNER KIN欄 */
        EXCEL_COLUM_OWNER_KIN(11),
        /** exel　OFF-HIRE FM欄 */
        EXCEL_COLUM_OFF_FM(12),
        /** exel　OFF-HIRE TO欄 */
        EXCEL_COLUM_OFF_TO(13),
        /** exel　OFF-HIRE DAYS欄 */
        EXCEL_COLUM_OFF_DAYS(14),
        /** exel　OFF-HIRE AMOUNT欄 */
        EXCEL_COLUM_OFF_AMOUNT(15),
        /** exel　OFF-COMM欄 */
        EXCEL_COLUM_OFF_COMM(16),
        /** exel　OFF-CVE欄 */
        EXCEL_COLUM_OFF_CVE(17),
        /** exel　TOTAL欄 */
        EXCEL_COLUM_TOTAL(18),
        /** exel　BROKER欄 */
        EXCEL_COLUM_BROKER(19),
        /** exel　BROKER AMOUNT欄 */
        EXCEL_COLUM_BROKER_AMOUNT(20),;

        /** 列番号 */
        public int value;

        private COLUM_CR_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Zero-based column indices of the other layout; EXCEL_COLUM_DR_11 is where setDrDetail writes
     * the off-hire rate.
     */
    public enum COLUM_DR_TYPE {

        /** exel　NO欄 */
        EXCEL_COLUM_DR_0_NO(0),
        /** exel　FM欄 */
        EXCEL_COLUM_DR_FM(1),
        /** exel　TO欄 */
        EXCEL_COLUM_DR_TO(2),
        /** exel　DAYS欄 */
        EXCEL_COLUM_DR_DAYS(3),
        /** exel　HIRE欄 */
        EXCEL_COLUM_DR_HIRE(4),
        /** exel　TOTAL HIRE欄 */
        EXCEL_COLUM_DR_TOTAL_HIRE(5),
        /** exel　HIRE ADJUSTMENT FM欄 */
        EXCEL_COLUM_DR_HIRE_ADJUSTMENT_FM(6),
        /** exel　HIRE ADJUSTMENT AMOUNT欄 */
        EXCEL_COLUM_DR_HIRE_ADJUSTMENT_AMOUNT(7),
        /** exel　OWNER KIN/REMARKS欄 */
        EXCEL_COLUM_OWNER_REMARKS(8),
        /** exel　OWNER KIN欄 */
        EXCEL_COLUM_OWNER_KIN(9),
        /** exel　OFF-HIRE FM欄 */
        EXCEL_COLUM_DR_OFF_FM(10),
        /** exel　OFF-HIRE TO欄 */
        EXCEL_COLUM_DR_OFF_TO(11),
        /** exel　OFF-HIRE DAYS欄 */
        EXCEL_COLUM_DR_OFF_DAYS(12),
        /** exel　OFF-HIRE RATE欄 */
        EXCEL_COLUM_DR_11(13),
        /** exel　OFF-HIRE AMOUNT欄 */
        EXCEL_COLUM_DR_OFF_AMOUNT(14),
        /** exel　TOTAL DUE欄 */
        EXCEL_COLUM_DR_TOTAL_DUE(15);

        /** 列番号 */
        public int value;

        private COLUM_DR_TYPE(int value) {
            this.value = value;
        }
    }
}
