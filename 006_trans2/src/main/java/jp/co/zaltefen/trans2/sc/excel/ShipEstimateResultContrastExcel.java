/*
 * Builds an .xls report that compares estimated and actual ship costs for each ledger sheet of a
 * book, starting from a template workbook whose first four sheets are layout variants (13 or 21
 * rows, yen or dollar summary). createReport scans every page to choose the row count, deletes the
 * three unused template sheets once, then clones the remaining template for each ledger sheet. It
 * fills a header, three tables (yen, foreign currency, summed) that read the same padded item
 * list, and a portion row. getExcel then drops the template and getBinary serializes the workbook.
 * The row-position fields, MAX_CNT and isFirstDelete are changed during a run and never reset, so
 * they carry over into a second createReport call on the same instance.
 */
package jp.co.zaltefen.trans2.sc.excel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.sc.define.SumCurrencyDivision;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultContrastBook;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultContrastDetail;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultContrastHeader;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.seasar.framework.util.ResourceNotFoundRuntimeException;

/**
 * Excelクラス:船費実績・見積_対比表
 */
public class ShipEstimateResultContrastExcel extends TExcel {

    /**
     * 円貨・外貨の表データ開始位置 1
     */
    protected int START_Y1 = 9;

    /**
     * 円貨・外貨の表データ開始位置 2
     */
    protected int START_Y2 = 27;

    /**
     * 円貨・外貨の表データ開始位置 3
     */
    protected int START_Y3 = 45;

    /**
     * ポーションの表データ開始位置 1
     */
    protected int POTION_3_Y = 44;

    /**
     * ポーションの表データ開始位置 2
     */
    protected int POTION_PERCENT_Y = 59;

    /**
     * 表示の最大数
     */
    protected int MAX_CNT = 13;

    /**
     * Excelファイル名
     */
    protected String excelName = "SC0050";

    /** ワークブック */
    protected HSSFWorkbook wb = null;

    /** テンプレートシート */
    protected HSSFSheet templateSheet = null;

    /** ヘッダースタイル */
    protected HSSFCellStyle headerStyle = null;

    /** USD小数点 */
    protected int usdDecimalPoint = 0;

    /** 小数点 */
    protected final int decimalPoint = 4;

    /** 合計種類区分 */
    protected SumCurrencyDivision sumCur = null;

    /** 自国会社情報 */
    protected Company ownerCompanyInfo = null;

    /** テンプレートシートの削除は1度のみ */
    protected boolean isFirstDelete = false;

    /**
     * コンストラクタ
     *
     * @param lang 言語
     * @throws TException
     */
    public ShipEstimateResultContrastExcel(String lang) throws TException {
        super(lang);
        try {
            String excelPath = excelName + ".xls";
            // The template is read from the class's resource location as SC0050.xls. A missing
            // resource or an unreadable workbook is rethrown as TException, so a constructed
            // instance always holds a loaded workbook.
            wb = new HSSFWorkbook(ResourceUtil.getResourceAsStream(ShipEstimateResultContrastExcel.class, excelPath));
        } catch (ResourceNotFoundRuntimeException e) {
            throw new TException(e);
        } catch (IOException ex) {
            throw new TException(ex);
        }

        // This 8-point style is used only for the header lines and the rate cell. Every other cell
        // reuses the style already on the template cell it overwrites.
        headerStyle = wb.createCellStyle();
        HSSFFont headerFont = wb.createFont();
        headerFont.setFontName("ＭＳ Ｐゴシック");
        headerFont.setFontHeightInPoints((short) 8);
        headerStyle.setFont(headerFont);
    }

    /**
     * EXCELを取得する
     *
     * @param conditionView 帳票データ
     * @return EXCEL文書
     * @throws TException
     */
    public byte[] getExcel(ShipEstimateResultContrastBook conditionView) throws TException {
        // createReport must run first because it clones the template that sits at index 0. Only
        // after all clones exist can that template be removed, leaving just the data sheets. Any
        // failure, including a runtime one, is wrapped in TException.
        try {
            createReport(conditionView);
            wb.removeSheetAt(0);// 元シート削除
            return getBinary();
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * EXCELの出力
     *
     * @return 出力内容
     * @throws IOException
     * @see jp.co.zaltefen.trans2.common.excel.TExcel#getBinary()
     */
    @Override
    public byte[] getBinary() throws IOException {
        // The whole workbook is written into memory. The stream is closed in finally, even when
        // write throws.
        ByteArrayOutputStream fileOut = null;
        try {
            fileOut = new ByteArrayOutputStream();
            // EXCELの出力
            wb.write(fileOut);
            fileOut.flush();
            return fileOut.toByteArray();
        } finally {
            ResourceUtil.closeOutputStream(fileOut);
        }
    }

    /**
     * 帳票を作成します.
     *
     * @param book
     */
    public void createReport(ShipEstimateResultContrastBook book) {

        ShipEstimateResultContrastHeader header = null;
        // After template removal only the template remains at index 0, so the first clone lands at
        // index 1. detailCnt follows the index of each new clone for setSheetName.
        int detailCnt = 1;
        // 全ページのポーション位置から表示の最大数を先に決める
        for (LedgerSheet bookSheet : book.getSheet()) {
            // This pre-scan makes every page use the same layout. The template is chosen only
            // once, so if any page has its TOTAL detail after position 12, every page gets 21
            // rows. For example, TOTAL as the 14th detail gives cnt 14 > 12, so MAX_CNT becomes
            // 21.
            int cnt = 0;
            for (LedgerSheetDetail dtl : bookSheet.getDetail()) {
                cnt++;
                if ("TOTAL".equals(((ShipEstimateResultContrastDetail) dtl).getCostItemGrpCode()) && cnt > 12) {
                    MAX_CNT = 21;
                }
            }
        }
        // ページ数のループ
        for (LedgerSheet bookSheet : book.getSheet()) {

            // These header values overwrite fields that drawRowDoll and drawRowSum read. Each page
            // is therefore drawn with its own decimal places and company settings, although the
            // template was chosen from the first page's sumCur.
            header = (ShipEstimateResultContrastHeader) bookSheet.getHeader();

            // USDの小数点
            usdDecimalPoint = header.getDecimalPoint();

            // 表示合計種類区分
            sumCur = header.getSumCur();

            //自国会社情報取得
            ownerCompanyInfo = header.getOwnerCompanyInfo();

            // データリスト
            List<ShipEstimateResultContrastDetail> itemList = new ArrayList<>();

            // ポーションを取得
            ShipEstimateResultContrastDetail total = null;

            // 明細リストの件数
            int cnt = 0;
            // データ部のループ
            for (LedgerSheetDetail dtl : bookSheet.getDetail()) {
                // The code relies on each sheet having a TOTAL detail. Its padding supplies the
                // MAX_CNT entries the table loops read, and total is dereferenced for the portion
                // row.
                ShipEstimateResultContrastDetail sercd = (ShipEstimateResultContrastDetail) dtl;

                cnt++;
                // ポーションの場合
                if ("TOTAL".equals(sercd.getCostItemGrpCode())) {
                    total = sercd;

                    // ポーションの件数に合わせる
                    if (cnt > 12) {
                        MAX_CNT = 21;
                    }

                    // ポーション以前に空のデータを追加
                    while (cnt < MAX_CNT) {
                        // Blank details are inserted before TOTAL so that TOTAL becomes item
                        // MAX_CNT-1, the last table row. With 5 rows before it: TOTAL has cnt 6, 7
                        // blanks are added, and TOTAL lands at index 12 when MAX_CNT is 13.
                        itemList.add(new ShipEstimateResultContrastDetail());
                        cnt++;
                    }
                }

                itemList.add(sercd);

            }

            // 不要なテンプレートシートを削除
            if (!isFirstDelete) {
                // 件数で罫線も変わるので、不要な２つのシートを削除する
                if (MAX_CNT > 13) {
                    // Indexes are removed in descending order because each removal shifts the
                    // later sheets down. Removing 0 first would make the intended sheet 1 become
                    // sheet 0.
                    wb.removeSheetAt(1);
                    wb.removeSheetAt(0);
                    // The 21-row template has longer tables, so every table and portion row
                    // position must move before any drawing.
                    reRuledLine();
                } else {
                    wb.removeSheetAt(3);
                    wb.removeSheetAt(2);
                }

                // 円のみか、ドルのみかの選択によってシートの削除位置が変わる
                if (sumCur == SumCurrencyDivision.JPY) {
                    // Two sheets remain at this point. JPY keeps the one at index 0, and the other
                    // case keeps index 1, which moves to index 0. Either way, index 0 is the clone
                    // source.
                    wb.removeSheetAt(1);
                } else {
                    wb.removeSheetAt(0);
                }
                isFirstDelete = true;
            }

            // 本シートをCLONE
            HSSFSheet sheet = wb.cloneSheet(0);
            // The clone is appended at index detailCnt, which is where it gets named. Workbook
            // sheet names must be unique, so the code combination must differ between pages.
            wb.setSheetName(detailCnt, header.getKaiCode() + "_" + header.getVesselCode() + "_"
                                       + header.getManagerCode());

            // クローンしたシートにデータを配置
            // ヘッダー部
            // 会社
            drawStringCell(sheet, 0, 0, getWord("CSC259") + Util.avoidNull(header.getKaiName()) + "          "
                                        + getWord("CSC260") + Util.avoidNull(header.getManagerName()), headerStyle);

            // 船
            drawStringCell(sheet, 1, 0, getWord("CSC261") + header.getVesselName(), headerStyle);
            // 検索期間
            drawStringCell(sheet, 2, 0, getWord("CSC262") + DateUtil.toYMDString(header.getStrDate()) + " ～ "
                                        + DateUtil.toYMDString(header.getEndDate()), headerStyle);
            // 換率
            drawNumberCell(sheet, 3, 1, header.getRate(), decimalPoint, headerStyle);

            // In a JPY report the portion row shows the foreign-currency share, and in the other
            // case the yen share. This matches the values chosen for estPer and actPer below.
            if (sumCur == SumCurrencyDivision.JPY) {
                // ポーションのヘッダー
                drawStringCell(sheet, POTION_3_Y, 0, getWord("CSC263"));
                drawStringCell(sheet, POTION_PERCENT_Y, 1, getWord("CSC264"));
            } else {
                // ポーションのヘッダー
                drawStringCell(sheet, POTION_3_Y, 0, getWord("CSC265"));
                drawStringCell(sheet, POTION_PERCENT_Y, 1, getWord("CSC266"));
            }

            // 見積と実績
            drawStringCell(sheet, START_Y1 - 3, 0, getWord("CSC006"));
            drawStringCell(sheet, START_Y2 - 3, 0, getWord("CSC006"));
            drawStringCell(sheet, START_Y3 - 3, 0, getWord("CSC006"));

            // 明細データ部

            // 円貨の明細欄
            int i = 0;
            // The three loops read the same itemList from index 0, and each draws MAX_CNT rows
            // from its own start row. In the 13-row layout these are rows 9–21, 27–39 and 45–57;
            // in the 21-row layout, rows 9–29, 35–55 and 61–81.
            for (int j = START_Y1; j < START_Y1 + MAX_CNT; j++) {
                drawRowYen(sheet, j, itemList.get(i));
                i++;
            }

            // 外貨の明細欄
            i = 0;
            for (int j = START_Y2; j < START_Y2 + MAX_CNT; j++) {
                drawRowDoll(sheet, j, itemList.get(i));
                i++;
            }

            // 合計の明細欄
            i = 0;
            for (int j = START_Y3; j < START_Y3 + MAX_CNT; j++) {
                drawRowSum(sheet, j, itemList.get(i));
                i++;
            }

            // ポーション欄
            BigDecimal estPer = null;
            BigDecimal actPer = null;
            // The TOTAL portions are multiplied by 100 and then divided by 100 again in
            // getPercent. The net result is the stored fraction rounded to 4 places, for example
            // 0.25 → 25 → 0.2500.
            if (sumCur == SumCurrencyDivision.JPY) {
                // 外貨見積％
                estPer = total.getUsDollPortionEst().multiply(new BigDecimal(100));
                // 外貨実績％
                actPer = total.getUsDollPortionAct().multiply(new BigDecimal(100));
            } else {
                // 円貨見積％
                estPer = total.getJapaneseYenPortionEst().multiply(new BigDecimal(100));
                // 円貨実績％
                actPer = total.getJapaneseYenPortionAct().multiply(new BigDecimal(100));
            }
            // 見積欄ポーション
            drawNumberCell(sheet, POTION_PERCENT_Y, 5, getPercent(estPer), decimalPoint);
            // 実績欄ポーション
            drawNumberCell(sheet, POTION_PERCENT_Y, 8, getPercent(actPer), decimalPoint);

            // Advancing here keeps the next clone's index and its name position aligned.
            detailCnt++;
        }
    }

    /**
     * 罫線引き直す
     */
    protected void reRuledLine() {
        // Positions for the 21-row layout keep the gap between tables at 5 rows: 9 + 21 + 5 = 35
        // and 35 + 21 + 5 = 61, as 9 + 13 + 5 = 27 in the 13-row layout. The portion header stays
        // one row above the third table (60), and the percent row stays one row below it (61 + 21
        // + 1 = 83).
        START_Y1 = 9;

        START_Y2 = 35;

        START_Y3 = 61;

        POTION_3_Y = 60;

        POTION_PERCENT_Y = 83;
    }

    /**
     * 円貨の明細部
     *
     * @param dtl 明細部行情報
     * @param sheet シート
     * @param y 行数
     */
    protected void drawRowYen(HSSFSheet sheet, int y, ShipEstimateResultContrastDetail dtl) {

        // Rows whose group code is null or empty, such as the padding blanks, are skipped so the
        // template cells stay as they are. Yen amounts are rounded to whole units. The ratio
        // values are percent numbers turned into fractions by getPercent, for example 105.5 →
        // 1.0550.
        if (!Util.isNullOrEmpty(dtl.getCostItemGrpCode())) {
            // 費用科目グループ
            drawStringCell(sheet, y, 0, getCostItem(dtl));
            // 見積弊社
            drawNumberCell(sheet, y, 1, dtl.getEstOwYen(), 0);
            // 見積ＬＳ
            drawNumberCell(sheet, y, 2, dtl.getEstLsYen(), 0);
            // 見積船主
            drawNumberCell(sheet, y, 3, dtl.getEstShipManagersYen(), 0);
            // 見積船管
            drawNumberCell(sheet, y, 4, dtl.getEstShipSmTotalYen(), 0);
            // 見積総合計
            drawNumberCell(sheet, y, 5, dtl.getEstGTotalYen(), 0);

            // 実績弊社
            drawNumberCell(sheet, y, 6, dtl.getActOwYen(), 0);
            // 実績船管
            drawNumberCell(sheet, y, 7, dtl.getActSmYen(), 0);
            // 実績総合計
            drawNumberCell(sheet, y, 8, dtl.getActTotalYen(), 0);

            // 実績/見積(弊社)
            drawNumberCell(sheet, y, 9, getPercent(dtl.getActPerEstOwYen()), decimalPoint);
            // 実績/見積(船管)
            drawNumberCell(sheet, y, 10, getPercent(dtl.getActPerEstSmYen()), decimalPoint);
            // 実績/見積合計
            drawNumberCell(sheet, y, 11, getPercent(dtl.getActPerEstTotalYen()), decimalPoint);
        }
    }

    /**
     * 外貨の明細部
     *
     * @param dtl 明細部行情報
     * @param sheet シート
     * @param y 行数
     */
    protected void drawRowDoll(HSSFSheet sheet, int y, ShipEstimateResultContrastDetail dtl) {

        // Foreign-currency amounts use the decimal places from the current page's header. The
        // ratios use the same percent-to-fraction conversion as the yen table.
        if (!Util.isNullOrEmpty(dtl.getCostItemGrpCode())) {
            // 費用科目グループ
            drawStringCell(sheet, y, 0, getCostItem(dtl));
            // 見積弊社
            drawNumberCell(sheet, y, 1, dtl.getEstOwDoll(), usdDecimalPoint);
            // 見積ＬＳ
            drawNumberCell(sheet, y, 2, dtl.getEstLsDoll(), usdDecimalPoint);
            // 見積船主
            drawNumberCell(sheet, y, 3, dtl.getEstShipManagersDoll(), usdDecimalPoint);
            // 見積船管
            drawNumberCell(sheet, y, 4, dtl.getEstShipSmTotalDoll(), usdDecimalPoint);
            // 見積総合計
            drawNumberCell(sheet, y, 5, dtl.getEstGTotalDoll(), usdDecimalPoint);

            // 実績弊社
            drawNumberCell(sheet, y, 6, dtl.getActOwDoll(), usdDecimalPoint);
            // 実績船管
            drawNumberCell(sheet, y, 7, dtl.getActSmDoll(), usdDecimalPoint);
            // 実績総合計
            drawNumberCell(sheet, y, 8, dtl.getActTotalDoll(), usdDecimalPoint);

            // 実績/見積(弊社)
            drawNumberCell(sheet, y, 9, getPercent(dtl.getActPerEstOwDoll()), decimalPoint);
            // 実績/見積(船管)
            drawNumberCell(sheet, y, 10, getPercent(dtl.getActPerEstSmDoll()), decimalPoint);
            // 実績/見積合計
            drawNumberCell(sheet, y, 11, getPercent(dtl.getActPerEstTotalDoll()), decimalPoint);
        }
    }

    /**
     * 合計の明細部
     *
     * @param dtl 明細部行情報
     * @param sheet シート
     * @param y 行数
     */
    protected void drawRowSum(HSSFSheet sheet, int y, ShipEstimateResultContrastDetail dtl) {

        // 会社の合計の小数点
        int digits = 0;

        // The summed table's decimal places come from the owner company's setting for the currency
        // chosen by sumCur.
        if (sumCur == SumCurrencyDivision.JPY) {
            digits = ownerCompanyInfo.getJPY().getDecimalPoint();
        } else {
            digits = ownerCompanyInfo.getUSD().getDecimalPoint();
        }

        // Unlike the other tables, the summed ratios are computed here from the summed amounts.
        // For act 120 and est 100, getProportion gives 120.000000, and getPercent writes 1.2000.
        if (!Util.isNullOrEmpty(dtl.getCostItemGrpCode())) {
            // 費用科目グループ
            drawStringCell(sheet, y, 0, getCostItem(dtl));
            // 見積弊社
            drawNumberCell(sheet, y, 1, dtl.getEstOwSum(), digits);
            // 見積ＬＳ
            drawNumberCell(sheet, y, 2, dtl.getEstLsSum(), digits);
            // 見積船主
            drawNumberCell(sheet, y, 3, dtl.getEstShipManagersSum(), digits);
            // 見積船管
            drawNumberCell(sheet, y, 4, dtl.getEstShipSmTotalSum(), digits);
            // 見積総合計
            drawNumberCell(sheet, y, 5, dtl.getEstGTotalSum(), digits);

            // 実績弊社
            drawNumberCell(sheet, y, 6, dtl.getActOwSum(), digits);
            // 実績船管
            drawNumberCell(sheet, y, 7, dtl.getActSmSum(), digits);
            // 実績総合計
            drawNumberCell(sheet, y, 8, dtl.getActTotalSum(), digits);

            // (弊社)実績/見積
            drawNumberCell(sheet, y, 9, getPercent(getProportion(dtl.getActOwSum(), dtl.getEstOwSum())), decimalPoint);
            // (船管)実績/見積
            drawNumberCell(sheet,
                           y,
                           10,
                           getPercent(getProportion(dtl.getActSmSum(), dtl.getEstShipSmTotalSum())),
                           decimalPoint);
            // (総合計)実績/見積
            drawNumberCell(sheet,
                           y,
                           11,
                           getPercent(getProportion(dtl.getActTotalSum(), dtl.getEstGTotalSum())),
                           decimalPoint);
        }
    }

    /**
     * 実績と見積の割合
     *
     * @param act 実績
     * @param est 見積
     * @return 割合
     */
    protected BigDecimal getProportion(BigDecimal act, BigDecimal est) {

        // A null or zero estimate would make the division impossible, so zero is returned. A null
        // or zero actual also returns zero, which is the true ratio for a zero actual.
        if (DecimalUtil.isNullOrZero(act) || DecimalUtil.isNullOrZero(est)) {
            return BigDecimal.ZERO;
        }

        // 6桁まで小数点
        return DecimalUtil.divideRound(act, est, 6).multiply(new BigDecimal(100));
    }

    /**
     * 帳票用費用科目文字列を取得
     *
     * @param dtl 画面情報明細
     * @return 費用科目文字列
     */
    protected String getCostItem(ShipEstimateResultContrastDetail dtl) {

        // The label is the code alone when the name is null or empty, otherwise the code and name
        // separated by a space.
        if (Util.isNullOrEmpty(dtl.getCostItemGrpName())) {
            return dtl.getCostItemGrpCode();
        }

        return dtl.getCostItemGrpCode() + " " + dtl.getCostItemGrpName();
    }

    /**
     * パーセント表記の数値を戻す.<br>
     * 引数の値に対して100で除算処理を行う.
     *
     * @param num 被除数
     * @return 小数点4位で丸めたもの
     */
    BigDecimal getPercent(BigDecimal num) {
        // A null value is treated as zero, so a missing ratio prints as 0.0000 instead of failing.
        return DecimalUtil.divideRound(DecimalUtil.avoidNull(num), DecimalUtil.HUNDRED, 4);
    }

    /**
     * セルを描く(文字列)
     *
     * @param sheet シート
     * @param rowNum 行数
     * @param cellNum 列数
     * @param value 文字列
     */
    protected void drawStringCell(HSSFSheet sheet, int rowNum, int cellNum, String value) {
        // The existing template cell's style is read before the cell is replaced, so borders and
        // number formats survive. The row and cell must already exist in the template, because
        // getRow returns null for a row that was never defined.
        HSSFCellStyle style = sheet.getRow(rowNum).getCell(cellNum).getCellStyle();
        drawStringCell(sheet, rowNum, cellNum, value, style);
    }

    /**
     * セルを描く(数値)
     *
     * @param sheet シート
     * @param rowNum 行数
     * @param cellNum 列数
     * @param value 数値
     * @param digits 小数点の桁
     */
    protected void drawNumberCell(HSSFSheet sheet, int rowNum, int cellNum, BigDecimal value, int digits) {
        HSSFCellStyle style = sheet.getRow(rowNum).getCell(cellNum).getCellStyle();
        drawNumberCell(sheet, rowNum, cellNum, value, digits, style);
    }

    /**
     * セルを描く(文字列)
     *
     * @param sheet シート
     * @param rowNum 行数
     * @param cellNum 列数
     * @param value 文字列
     * @param cellStyle セルのスタイル
     */
    protected void drawStringCell(HSSFSheet sheet, int rowNum, int cellNum, String value, HSSFCellStyle cellStyle) {
        // createCell replaces any cell already in that column, so the style must be set again on
        // the new cell.
        HSSFCell cell = sheet.getRow(rowNum).createCell(cellNum);
        cell.setCellStyle(cellStyle);
        cell.setCellValue(value);
    }

    /**
     * セルを描く(数値)
     *
     * @param sheet シート
     * @param rowNum 行数
     * @param cellNum 列数
     * @param value 数値
     * @param digits 小数点の桁
     * @param cellStyle セルのスタイル
     */
    protected void drawNumberCell(HSSFSheet sheet, int rowNum, int cellNum, BigDecimal value, int digits,
            HSSFCellStyle cellStyle) {
        HSSFCell cell = sheet.getRow(rowNum).createCell(cellNum);
        cell.setCellStyle(cellStyle);

        // A null amount is written as 0. The value is rounded to the requested places before
        // conversion, because Excel numeric cells hold doubles.
        BigDecimal cellBigDecimalValue = DecimalUtil.avoidNull(value);

        cell.setCellValue(DecimalUtil.roundNum(cellBigDecimalValue, digits).doubleValue());
    }

    /**
     * セルを描く(数値)
     *
     * @param sheet シート
     * @param rowNum 行数
     * @param cellNum 列数
     * @param value 数値
     * @param cellStyle セルのスタイル
     */
    protected void drawNumberCell(HSSFSheet sheet, int rowNum, int cellNum, Integer value, HSSFCellStyle cellStyle) {
        HSSFCell cell = sheet.getRow(rowNum).createCell(cellNum);
        cell.setCellStyle(cellStyle);

        // The Integer is unboxed, so this overload needs a non-null value.
        cell.setCellValue(value.doubleValue());
    }
}
