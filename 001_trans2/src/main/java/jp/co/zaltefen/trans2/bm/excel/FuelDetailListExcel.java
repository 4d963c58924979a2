/*
 * Builds a fuel detail spreadsheet from a FuelDetailListResultBook and returns it as bytes.
 * getExcel first builds every cell style into instance fields, then createReport adds one sheet,
 * its header columns and the rows; the styles must exist before any row is drawn, because the row
 * writers read them from those fields. drawDetail walks each ledger sheet's rows and carries the
 * previous vessel code, the previous oil type code and a BOM flag from row to row. It hands each
 * row to one of three writers: ordinary rows, the opening BOM row of a vessel, and later BOM rows.
 * All three writers append cells in the column order that initHeaderColumn declares, with three
 * stock columns inserted when stock output is on, and a blank row with only a top border closes
 * each ledger sheet's block.
 */
package jp.co.zaltefen.trans2.bm.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.BmDenNameType;
import jp.co.zaltefen.trans2.bm.define.OilStatusType;
import jp.co.zaltefen.trans2.bm.model.fueldetaillist.FuelDetailList;
import jp.co.zaltefen.trans2.bm.model.fueldetaillist.FuelDetailListResultBook;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * 燃料明細一覧エクセル出力
 */
public class FuelDetailListExcel extends TExcel {

    /** vesselList セルスタイル（左寄せ） */
    protected CellStyle vesCellStyle = null;

    /** vesselList セルスタイル（無し、左寄せ） */
    protected CellStyle vesNoneCellStyle = null;

    /** oilType セルスタイル（左寄せ） */
    protected CellStyle oilCellStyle = null;

    /** oilType セルスタイル（無し、左寄せ） */
    protected CellStyle oilNoneCellStyle = null;

    /** BOM、繰越のセルスタイル（左寄せ） */
    protected CellStyle bomLeftCellStyle = null;

    /** BOM、繰越のセルスタイル（無し、左寄せ） */
    protected CellStyle bomLeftNoneCellStyle = null;

    /** BOM、繰越のセルスタイル（センタリング） */
    protected CellStyle bomCenterCellStyle = null;

    /** BOM、繰越のセルスタイル（無し、センタリング） */
    protected CellStyle bomCenterNoneCellStyle = null;

    /** BOM、繰越のセルスタイル（右寄せ） */
    protected CellStyle bomRightCellStyle = null;

    /** BOM、繰越のセルスタイル（無し、右寄せ） */
    protected CellStyle bomRightNoneCellStyle = null;

    /** BOM、繰越のセルスタイル（右寄せ、現地） */
    protected CellStyle bomRightInKinCellStyle = null;

    /** BOM、繰越のセルスタイル（無し、右寄せ、現地） */
    protected CellStyle bomRightInKinNoneCellStyle = null;

    /** BOM、繰越のセルスタイル（右寄せ、本位） */
    protected CellStyle bomRightKinCellStyle = null;

    /** BOM、繰越のセルスタイル（無し、右寄せ、本位） */
    protected CellStyle bomRightKinNoneCellStyle = null;

    /** 通常行のセルスタイル（左寄せ） */
    protected CellStyle dtlLeftCellStyle = null;

    /** 通常行のセルスタイル（センタリング） */
    protected CellStyle dtlCenterCellStyle = null;

    /** 通常行のセルスタイル（右寄せ） */
    protected CellStyle dtlRightCellStyle = null;

    /** 通常行のセルスタイル（右寄せ、現地） */
    protected CellStyle dtlRightInKinCellStyle = null;

    /** 通常行のセルスタイル（右寄せ、本位） */
    protected CellStyle dtlRightKinCellStyle = null;

    /** 通常行のセルスタイル（右寄せ、レート） */
    protected CellStyle dtlRightRateCellStyle = null;

    /** 上罫線のみのセルスタイル */
    protected CellStyle upperCellStyle = null;

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     */
    public FuelDetailListExcel(String lang) {
        // The language goes to TExcel; getWord, used below for the sheet name, the headers and the
        // status labels, is inherited from that superclass.
        super(lang);
    }

    /**
     * ExcelByte配列を返す
     * 
     * @param result Excelレポートリスト
     * @return byte[] Excelbyte配列
     * @throws TException
     */
    public byte[] getExcel(FuelDetailListResultBook result) throws TException {
        try {
            // The style fields stay null until initStyle runs, and the row writers pass them
            // straight to addCell, so this call must come before createReport or every cell would
            // be given a null style.
            initStyle(result);

            // エクセルに値をセット
            createReport(result);

            // getBinary, inherited from TExcel, turns the workbook filled above into the returned
            // byte array.
            return getBinary();
        } catch (Exception e) {
            // Any exception from style setup, drawing or serialization is rewrapped as TException,
            // so callers deal with one exception type.
            throw new TException(e);
        }
    }

    /**
     * レポート作成を行う
     * 
     * @param bean
     */
    public void createReport(FuelDetailListResultBook bean) {
        // sheet作成
        TExcelSheet sheet = addSheet(getWord("CBM0192"));
        // 25 is the number of columns initHeaderColumn adds without stock output: 14 before the
        // stock block and 11 after it. With stock output the branch below raises it to 28, and
        // drawDetail uses it to span the closing border row.
        int maxCol = 25;

        // Hides the sheet gridlines so that only the borders set by the cell styles are visible.
        sheet.sheet.setDisplayGridlines(false);

        // 在庫金出力
        boolean blnStock = bean.getCondition().isStockOutput();
        // カラム初期化
        initHeaderColumn(sheet, blnStock);

        // The three stock headers are added under the same flag in initHeaderColumn, so maxCol
        // stays equal to the number of header columns in both modes.
        if (blnStock) {
            maxCol += 3;
        }

        // 明細作成
        drawDetail(bean, sheet, maxCol, blnStock);
    }

    /**
     * カラム初期化
     * @param sheet
     * @param blnStock 在庫金出力
     */
    protected void initHeaderColumn(TExcelSheet sheet, boolean blnStock) {

        // タイトル行
        sheet.addColumn(getWord("CBM0015"), 6000);// 船
        sheet.addColumn(getWord("CBM0017"), 8000);// 燃料品
        sheet.addColumn(getWord("COW218"), 5500);// 状態区分
        sheet.addColumn(getWord("CBM0113"), 4000);// 納品日
        sheet.addColumn(getWord("CBM0008"), 4000);// 単価
        sheet.addColumn(getWord("CBM0009"), 4000);// 固定単価
        sheet.addColumn(getWord("CBM0196"), 4500);// 直前BOM
        sheet.addColumn(getWord("CBM0086"), 4500);// 数量
        sheet.addColumn(getWord("CBM0050"), 4500);// 消費量
        sheet.addColumn(getWord("CBM0049"), 4500);// BOM
        sheet.addColumn(getWord("CBM0116"), 3300);// 通貨
        sheet.addColumn(getWord("CBM0117"), 3300);// レート
        sheet.addColumn(getWord("C00062"), 7000);// 仕入金額(US$)
        sheet.addColumn(getWord("CLM0375"), 7000);// 仕入金額(本位)
        // The stock block sits between the purchase amounts and the loading port, matching the
        // blnStock blocks in the three row writers.
        if (blnStock) {
            sheet.addColumn(getWord("CBM0203"), 4500);// 在庫BOM
            sheet.addColumn(getWord("CBM0204"), 7000);// 在庫金額(US$)
            sheet.addColumn(getWord("CBM0205"), 7000);// 在庫金額(本位)
        }
        sheet.addColumn(getWord("CBM0115"), 4000);// 積地
        sheet.addColumn(getWord("C01690"), 10000);// 仕入先
        sheet.addColumn(getWord("C00599"), 4000);// 伝票日付
        sheet.addColumn(getWord("C00605"), 6000);// 伝票No
        sheet.addColumn(getWord("CBM0195"), 6000);// 精算伝票No
        sheet.addColumn(getWord("CBM0014"), 4000);// 船コード
        sheet.addColumn(getWord("CBM0016"), 4000);// 燃料種類
        sheet.addColumn(getWord("CBM0114"), 4000);// 積地コード
        sheet.addColumn(getWord("C10309"), 4000);// 仕入先コード
        // These two trailing headers have no inline label; every row writer fills them from
        // getTateCode and getTateName, in that order.
        sheet.addColumn(getWord("CBM0187"), 4000);
        sheet.addColumn(getWord("CBM0186"), 10000);
    }

    /**
     * 明細作成
     * @param bean
     * @param sheet
     * @param maxCol 最大列数
     * @param blnStock
     */
    protected void drawDetail(FuelDetailListResultBook bean, TExcelSheet sheet, int maxCol, boolean blnStock) {

        // 通貨
        String curJpy = bean.getCondition().getCompany().getJPY().getCode();

        // Previous row's vessel and oil type codes, used to blank repeated group names. Both start
        // null, so the first row is compared against avoidNull(null) rather than a real code.
        String oldVessel = null;
        String oldOilType = null;
        // Chooses the BOM writer. It is cleared only in the BOM branch when the vessel changes,
        // and set true after every row, so only a BOM row that opens a vessel goes to
        // drawPrevMonthBom. Every later BOM row of that vessel goes to drawEndMonthBom, including
        // one for another oil type, and so does any BOM row of a vessel whose first row was an
        // ordinary row.
        boolean blnBom = false;
        // All ledger sheets are written to the one Excel sheet, and the previous-row state is not
        // reset between ledger sheets, so a vessel continuing into the next ledger sheet keeps its
        // name blanked.
        for (LedgerSheet ledgerSheet : bean.getSheet()) {
            // An index loop is used because the index is needed to detect the last entry of each
            // ledger sheet.
            for (int i = 0; i < ledgerSheet.getDetail().size(); i++) {

                // A row is added for every detail entry before its type is checked, so each entry
                // produces exactly one sheet row.
                TExcelRow newRow = sheet.addRow();
                // Each detail is cast to FuelDetailList; an entry of any other type would throw
                // ClassCastException here.
                FuelDetailList fuelDetailList = (FuelDetailList)ledgerSheet.getDetail().get(i);

                if (fuelDetailList.getRowType() == FuelDetailList.RowType.bom) {
                    // Label for the status column of a BOM row: the year-month of the slip date
                    // followed by the localized status name. It is built once and passed to
                    // whichever BOM writer runs.
                    String bomEndName = DateUtil.toYMString(fuelDetailList.getDenDate())
                            + getWord(OilStatusType.getName(fuelDetailList.getStatusType()));

                    // 各行、又は枠を作成
                    if (!Util.avoidNull(oldVessel).equals(fuelDetailList.getVesselCode())) {
                        // A vessel code that differs from the previous row's opens a new vessel
                        // group. The name is written with vesCellStyle, whose top border marks
                        // where the group starts.
                        newRow.addCell(fuelDetailList.getVesselName(), vesCellStyle);
                        // Forgets the previous vessel's oil type, so an oil type code shared with
                        // the previous vessel still opens a new oil group under this vessel.
                        oldOilType = null;
                        // This is the only place blnBom is cleared, which sends this vessel's
                        // opening BOM row to drawPrevMonthBom.
                        blnBom = false;
                    } else {
                        // Same vessel as the row above: an empty cell with no top border, so the
                        // vessel column reads as one block.
                        newRow.addCell("", vesNoneCellStyle);
                    }

                    // 各行、又は枠を作成
                    if (!Util.avoidNull(oldOilType).equals(fuelDetailList.getOilTypeKbn())) {
                        // The oil type is shown as its code and name joined by a full-width colon;
                        // for example code A1 and name Fuel give "A1：Fuel".
                        newRow.addCell(fuelDetailList.getOilTypeKbn() + "：" + fuelDetailList.getOilTypeName(),
                                oilCellStyle);
                    } else {
                        // Same oil type as the row above, so the cell stays empty without a top
                        // border.
                        newRow.addCell("", oilNoneCellStyle);
                    }

                    // The vessel and oil type cells are already written, so both BOM writers start
                    // at the status column.
                    if (!blnBom) {
                        // 燃料品毎の最初のBOM行作成
                        drawPrevMonthBom(blnStock, curJpy, bomEndName, newRow, fuelDetailList);
                        blnBom = true;
                    } else {
                        // 燃料品毎の最終BOM行作成
                        drawEndMonthBom(blnStock, curJpy, bomEndName, newRow, fuelDetailList);
                    }

                } else {

                    // Ordinary rows write their own vessel and oil type cells, applying the same
                    // blanking rules as the BOM branch above.
                    oldOilType = drawDetailRow(blnStock, curJpy, oldVessel, oldOilType, newRow, fuelDetailList);
                }

                // After either branch the current row becomes the comparison base for the next
                // row, so a group name is printed only when the code differs from the row directly
                // above. For example, vessels V1, V1, V2, V1 print names on rows 1, 3 and 4.
                oldVessel = fuelDetailList.getVesselCode();
                oldOilType = fuelDetailList.getOilTypeKbn();
                // Set after every row, ordinary rows included, so any BOM row that follows another
                // row of the same vessel uses drawEndMonthBom.
                blnBom = true;

                // Runs only after the last entry of a ledger sheet; a ledger sheet with no details
                // adds no rows and no closing line.
                if (i == ledgerSheet.getDetail().size() - 1) {
                    // 細線作成用
                    sheet.addRow();
                    // getLastRowNum is read after addRow, so it is the index of the blank row just
                    // added.
                    int upperRow = sheet.getLastRowNum();

                    // Styles columns 0 through maxCol-1, for example 0 to 27 with stock output,
                    // which draws a thin top border under the block across the full table width.
                    for (int col = 0; col <= maxCol - 1; col++) {
                        sheet.setCellStyle(upperRow, col, upperCellStyle);
                    }
                }
            }
        }
    }

    /**
     * 伝票行作成
     * @param blnStock 在庫燃料モード
     * @param curJpy 本位
     * @param oldVessel 直前の船コード
     * @param oldOilType 直前の燃料品区分コード
     * @param newRow
     * @param fuelDetailList
     * @return 直前の燃料品区分コード（船が変わった場合はnull）
     */
    protected String drawDetailRow(boolean blnStock, String curJpy, String oldVessel, String oldOilType,
            TExcelRow newRow, FuelDetailList fuelDetailList) {
        // 各行、又は枠を作成
        if (!Util.avoidNull(oldVessel).equals(fuelDetailList.getVesselCode())) {
            // New vessel group: the name is shown with the top-bordered style, as in the BOM
            // branch of drawDetail.
            newRow.addCell(fuelDetailList.getVesselName(), vesCellStyle);
            // This reassigns only the parameter. The cleared value is what gets returned, which
            // tells the caller that a vessel change reset the oil group.
            oldOilType = null;
        } else {
            // Repeated vessel: an empty cell without a top border.
            newRow.addCell("", vesNoneCellStyle);
        }
        // 各行、又は枠を作成
        if (!Util.avoidNull(oldOilType).equals(fuelDetailList.getOilTypeKbn())) {
            // The comparison uses the possibly cleared oldOilType, so a vessel change reopens the
            // oil group.
            newRow.addCell(fuelDetailList.getOilTypeKbn() + "：" + fuelDetailList.getOilTypeName(), oilCellStyle);
        } else {
            newRow.addCell("", oilNoneCellStyle);
        }
        // 状態
        newRow.addCell(getWord(OilStatusType.getName(fuelDetailList.getStatusType())), dtlLeftCellStyle);

        // 納品日
        newRow.addCell(DateUtil.toYMDString(fuelDetailList.getNouhinDate()), dtlCenterCellStyle);

        // 単価
        if (Util.avoidNull(fuelDetailList.getCurCode()).equals(curJpy)) {
            // Unit prices use the home-currency number format when the row's currency equals
            // curJpy and the US$ format otherwise. A null currency code is compared through
            // avoidNull.
            newRow.addNumberCell(fuelDetailList.getCost(), dtlRightKinCellStyle);
            newRow.addNumberCell(fuelDetailList.getFixCost(), dtlRightKinCellStyle);
        } else {
            // Any currency other than curJpy takes the US$ digit count.
            newRow.addNumberCell(fuelDetailList.getCost(), dtlRightInKinCellStyle);
            newRow.addNumberCell(fuelDetailList.getFixCost(), dtlRightInKinCellStyle);
        }

        // 直前BOM
        newRow.addCell("", dtlLeftCellStyle);
        // 数量
        newRow.addNumberCell(fuelDetailList.getSuryo(), dtlRightCellStyle);
        // 消費量
        newRow.addNumberCell(DecimalUtil.avoidNull(fuelDetailList.getConsumption()), dtlRightCellStyle);
        // BOM
        newRow.addCell("", dtlLeftCellStyle);
        // 通貨
        newRow.addCell(fuelDetailList.getCurCode(), dtlCenterCellStyle);
        // レート
        newRow.addNumberCell(fuelDetailList.getRate(), dtlRightRateCellStyle);
        // 仕入金額(US$)
        if (Util.isNullOrEmpty(fuelDetailList.getInKin())) {
            // A null or empty purchase amount is written as an empty text cell rather than a
            // number, which keeps the column's borders.
            newRow.addCell("", dtlLeftCellStyle);
        } else if (Util.avoidNull(fuelDetailList.getCurCode()).equals(curJpy)) {
            // A non-empty amount takes its format from the row currency, as the unit prices do.
            newRow.addNumberCell(fuelDetailList.getInKin(), dtlRightKinCellStyle);
        } else {
            // Non-home currency, so the US$ digit count applies.
            newRow.addNumberCell(fuelDetailList.getInKin(), dtlRightInKinCellStyle);
        }
        // 仕入金額(本位)
        if (Util.isNullOrEmpty(fuelDetailList.getKin())) {
            // No amount, so the cell is empty but bordered.
            newRow.addCell("", dtlLeftCellStyle);
        } else {
            // The home-currency amount always uses the home-currency format, whatever the row
            // currency.
            newRow.addNumberCell(fuelDetailList.getKin(), dtlRightKinCellStyle);
        }
        // Stock cells are written only when the header has stock columns; writing them in only one
        // of the two places would shift every later column by three.
        if (blnStock) {
            // 在庫BOM
            if (Util.isNullOrEmpty(fuelDetailList.getBunBom())) {
                // An empty stock BOM becomes an empty bordered cell.
                newRow.addCell("", dtlLeftCellStyle);
            } else {
                // Stock BOM uses the quantity digit count, as the quantity and consumption cells
                // do.
                newRow.addNumberCell(fuelDetailList.getBunBom(), dtlRightCellStyle);
            }
            // 在庫金額(US$)
            if (Util.isNullOrEmpty(fuelDetailList.getInStockKin())) {
                // An empty in-stock amount becomes an empty cell.
                newRow.addCell("", dtlLeftCellStyle);
            } else if (Util.avoidNull(fuelDetailList.getCurCode()).equals(curJpy)) {
                // The row currency chooses between the home-currency and US$ formats, as for the
                // purchase amount.
                newRow.addNumberCell(fuelDetailList.getInStockKin(), dtlRightKinCellStyle);
            } else {
                // Non-home currency uses the US$ digit count.
                newRow.addNumberCell(fuelDetailList.getInStockKin(), dtlRightInKinCellStyle);
            }
            // 在庫金額(本位)
            if (Util.isNullOrEmpty(fuelDetailList.getStockKin())) {
                // An empty home-currency stock amount becomes an empty cell.
                newRow.addCell("", dtlLeftCellStyle);
            } else {
                // The home-currency stock amount always uses the home-currency format.
                newRow.addNumberCell(fuelDetailList.getStockKin(), dtlRightKinCellStyle);
            }
        }
        // 積地
        newRow.addCell(fuelDetailList.getPortName(), dtlLeftCellStyle);
        // 仕入先
        newRow.addCell(fuelDetailList.getShihaName(), dtlLeftCellStyle);
        // 伝票日付
        newRow.addCell(DateUtil.toYMDString(fuelDetailList.getDenDate()), dtlCenterCellStyle);
        // 伝票No
        if (Util.avoidNull(fuelDetailList.getDenNo()).equals("0")
                || Util.avoidNull(fuelDetailList.getDenNo()).equals("1")
                || Util.avoidNull(fuelDetailList.getDenNo()).equals("2")
                || Util.avoidNull(fuelDetailList.getDenNo()).equals("3")
                || Util.avoidNull(fuelDetailList.getDenNo()).equals("4")) {
            // Slip numbers "0" to "4" are codes translated through BmDenNameType.getName; any
            // other value, for example "A0123", is printed as is, and a null value prints as the
            // result of avoidNull.
            newRow.addCell(BmDenNameType.getName(fuelDetailList.getDenNo()), dtlLeftCellStyle);
        } else {
            // Not one of the five codes, so the slip number is written unchanged.
            newRow.addCell(Util.avoidNull(fuelDetailList.getDenNo()), dtlLeftCellStyle);
        }
        // 精算伝票No
        if (Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("0")
                || Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("1")
                || Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("2")
                || Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("3")
                || Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("4")) {
            // The settlement slip number follows the same code-or-raw rule.
            newRow.addCell(BmDenNameType.getName(fuelDetailList.getSeisanDenNo()), dtlLeftCellStyle);
        } else {
            // The raw settlement slip number is written after the null guard.
            newRow.addCell(Util.avoidNull(fuelDetailList.getSeisanDenNo()), dtlLeftCellStyle);
        }
        // 船コード
        newRow.addCell(fuelDetailList.getVesselCode(), dtlLeftCellStyle);
        // 燃料種類
        newRow.addCell(fuelDetailList.getOilTypeKbn(), dtlLeftCellStyle);
        // 積地コード
        newRow.addCell(fuelDetailList.getPortCode(), dtlLeftCellStyle);
        // 仕入先コード
        newRow.addCell(fuelDetailList.getShihaCode(), dtlLeftCellStyle);
        // These last two cells fill the two unlabeled trailing header columns.
        newRow.addCell(fuelDetailList.getTateCode(), dtlLeftCellStyle);
        newRow.addCell(fuelDetailList.getTateName(), dtlLeftCellStyle);

        // Returns null if this row started a new vessel, otherwise the oldOilType that was passed
        // in.
        return oldOilType;
    }

    /**
     * 燃料品毎の最初のBOM行作成
     * @param blnStock 在庫
     * @param curJpy 本位通貨
     * @param bomEndName BOM名称
     * @param newRow 明細
     * @param fuelDetailList
     */
    protected void drawPrevMonthBom(boolean blnStock, String curJpy, String bomEndName, TExcelRow newRow,
            FuelDetailList fuelDetailList) {
        // The vessel and oil type cells were written by drawDetail, so this writer starts at the
        // status column with the year-month and status label.
        newRow.addCell(bomEndName, bomLeftCellStyle);
        // Unlike ordinary rows, BOM rows fill the previous-BOM and BOM columns and show
        // consumption negated: 12.5 is written as -12.5, and a null consumption is passed through
        // DecimalUtil.avoidNull before negate. The rate here uses the quantity-format style, not
        // the rate style of ordinary rows.
        newRow.addCell(DateUtil.toYMDString(fuelDetailList.getNouhinDate()), bomCenterCellStyle);

        // 単価
        if (Util.avoidNull(fuelDetailList.getCurCode()).equals(curJpy)) {
            // Unit prices pick the home-currency or US$ format from the currency code, as in
            // ordinary rows but with the green-filled BOM styles.
            newRow.addNumberCell(fuelDetailList.getCost(), bomRightKinCellStyle);
            newRow.addNumberCell(fuelDetailList.getFixCost(), bomRightKinCellStyle);
        } else {
            // A currency other than curJpy takes the US$ digit count.
            newRow.addNumberCell(fuelDetailList.getCost(), bomRightInKinCellStyle);
            newRow.addNumberCell(fuelDetailList.getFixCost(), bomRightInKinCellStyle);
        }

        // 直前BOM
        newRow.addNumberCell(fuelDetailList.getBeforeBom(), bomRightCellStyle);
        // 数量
        newRow.addNumberCell(fuelDetailList.getSuryo(), bomRightCellStyle);
        // 消費量
        newRow.addNumberCell(DecimalUtil.avoidNull(fuelDetailList.getConsumption()).negate(), bomRightCellStyle);
        // BOM
        newRow.addNumberCell(fuelDetailList.getBom(), bomRightCellStyle);
        // 通貨
        newRow.addCell(fuelDetailList.getCurCode(), bomCenterCellStyle);
        // レート
        newRow.addNumberCell(fuelDetailList.getRate(), bomRightCellStyle);
        // 仕入金額(US$)
        if (Util.isNullOrEmpty(fuelDetailList.getInKin())) {
            // An empty purchase amount still gets the BOM fill and borders through
            // bomRightCellStyle.
            newRow.addCell("", bomRightCellStyle);
        } else if (Util.isNullOrEmpty(fuelDetailList.getCurCode())) {
            // Here, unlike in drawEndMonthBom and the ordinary rows, a null or empty currency code
            // explicitly selects the home-currency format.
            newRow.addNumberCell(fuelDetailList.getInKin(), bomRightKinCellStyle);
        } else if (Util.avoidNull(fuelDetailList.getCurCode()).equals(curJpy)) {
            // The home currency takes the home-currency digit count.
            newRow.addNumberCell(fuelDetailList.getInKin(), bomRightKinCellStyle);
        } else {
            // Any other currency uses the US$ digit count.
            newRow.addNumberCell(fuelDetailList.getInKin(), bomRightInKinCellStyle);
        }
        // 仕入金額(本位)
        if (Util.isNullOrEmpty(fuelDetailList.getKin())) {
            // An empty home-currency amount becomes an empty green cell.
            newRow.addCell("", bomRightCellStyle);
        } else {
            // The home-currency amount always uses the home-currency format.
            newRow.addNumberCell(fuelDetailList.getKin(), bomRightKinCellStyle);
        }
        // Stock BOM is written as a number here with no empty check, unlike the amount cells that
        // follow it.
        if (blnStock) {
            // 在庫BOM
            newRow.addNumberCell(fuelDetailList.getBunBom(), bomRightCellStyle);
            // 在庫金額(US$)
            if (Util.isNullOrEmpty(fuelDetailList.getCurCode())) {
                // For the in-stock amount, an empty currency or the home currency gives the
                // home-currency format and anything else gives the US$ format; the amount itself
                // is not checked for empty.
                newRow.addNumberCell(fuelDetailList.getInStockKin(), bomRightKinCellStyle);
            } else if (Util.avoidNull(fuelDetailList.getCurCode()).equals(curJpy)) {
                // A currency equal to curJpy also gives the home-currency format.
                newRow.addNumberCell(fuelDetailList.getInStockKin(), bomRightKinCellStyle);
            } else {
                // Any other currency gives the US$ format.
                newRow.addNumberCell(fuelDetailList.getInStockKin(), bomRightInKinCellStyle);
            }
            // 在庫金額(本位)
            if (Util.isNullOrEmpty(fuelDetailList.getStockKin())) {
                // An empty home-currency stock amount becomes an empty green cell.
                newRow.addCell("", bomRightCellStyle);
            } else {
                // The home-currency stock amount always uses the home-currency format.
                newRow.addNumberCell(fuelDetailList.getStockKin(), bomRightKinCellStyle);
            }
        }
        // 積地
        newRow.addCell(fuelDetailList.getPortName(), bomLeftCellStyle);
        // 仕入先
        newRow.addCell(fuelDetailList.getShihaName(), bomLeftCellStyle);
        // 伝票日付
        newRow.addCell(DateUtil.toYMDString(fuelDetailList.getDenDate()), bomCenterCellStyle);
        // 伝票No
        if (Util.avoidNull(fuelDetailList.getDenNo()).equals("0")
                || Util.avoidNull(fuelDetailList.getDenNo()).equals("1")
                || Util.avoidNull(fuelDetailList.getDenNo()).equals("2")
                || Util.avoidNull(fuelDetailList.getDenNo()).equals("3")
                || Util.avoidNull(fuelDetailList.getDenNo()).equals("4")) {
            // Slip number codes "0" to "4" are translated as in drawDetailRow; the remaining text
            // cells all use bomLeftCellStyle.
            newRow.addCell(BmDenNameType.getName(fuelDetailList.getDenNo()), bomLeftCellStyle);
        } else {
            // Any other slip number is written unchanged after the null guard.
            newRow.addCell(Util.avoidNull(fuelDetailList.getDenNo()), bomLeftCellStyle);
        }
        // 精算伝票No
        if (Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("0")
                || Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("1")
                || Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("2")
                || Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("3")
                || Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("4")) {
            // The settlement slip number follows the same code-or-raw rule.
            newRow.addCell(BmDenNameType.getName(fuelDetailList.getSeisanDenNo()), bomLeftCellStyle);
        } else {
            // Raw settlement slip number.
            newRow.addCell(Util.avoidNull(fuelDetailList.getSeisanDenNo()), bomLeftCellStyle);
        }
        // 船コード
        newRow.addCell(fuelDetailList.getVesselCode(), bomLeftCellStyle);
        // 燃料種類
        newRow.addCell(fuelDetailList.getOilTypeKbn(), bomLeftCellStyle);
        // 積地コード
        newRow.addCell(fuelDetailList.getPortCode(), bomLeftCellStyle);
        // 仕入先コード
        newRow.addCell(fuelDetailList.getShihaCode(), bomLeftCellStyle);
        // The final two cells fill the two unlabeled trailing columns.
        newRow.addCell(fuelDetailList.getTateCode(), bomLeftCellStyle);
        newRow.addCell(fuelDetailList.getTateName(), bomLeftCellStyle);
    }

    /**
     * 燃料品毎の最終BOM行作成
     * @param blnStock 在庫
     * @param curJpy 本位通貨
     * @param bomEndName BOM名称
     * @param newRow 明細
     * @param fuelDetailList
     */
    protected void drawEndMonthBom(boolean blnStock, String curJpy, String bomEndName, TExcelRow newRow,
            FuelDetailList fuelDetailList) {
        // Every cell here uses a None variant of the BOM styles, whose top border is style code 6
        // instead of thin, so later BOM rows of a vessel are set apart from its opening BOM row.
        newRow.addCell(bomEndName, bomLeftNoneCellStyle);
        // Same cell order as drawPrevMonthBom, with consumption negated in the same way, but the
        // unit prices and rate always use the quantity format of bomRightNoneCellStyle, whatever
        // the currency.
        newRow.addCell(DateUtil.toYMDString(fuelDetailList.getNouhinDate()), bomCenterNoneCellStyle);
        // 単価
        newRow.addNumberCell(fuelDetailList.getCost(), bomRightNoneCellStyle);
        // 固定単価
        newRow.addNumberCell(fuelDetailList.getFixCost(), bomRightNoneCellStyle);
        // 直前BOM
        newRow.addNumberCell(fuelDetailList.getBeforeBom(), bomRightNoneCellStyle);
        // 数量
        newRow.addNumberCell(fuelDetailList.getSuryo(), bomRightNoneCellStyle);
        // 消費量
        newRow.addNumberCell(DecimalUtil.avoidNull(fuelDetailList.getConsumption()).negate(), bomRightNoneCellStyle);
        // BOM
        newRow.addNumberCell(fuelDetailList.getBom(), bomRightNoneCellStyle);
        // 通貨
        newRow.addCell(fuelDetailList.getCurCode(), bomCenterNoneCellStyle);
        // レート
        newRow.addNumberCell(fuelDetailList.getRate(), bomRightNoneCellStyle);
        // 仕入金額(US$)
        if (Util.isNullOrEmpty(fuelDetailList.getInKin())) {
            // An empty purchase amount becomes an empty green cell.
            newRow.addCell("", bomRightNoneCellStyle);
        } else if (Util.avoidNull(fuelDetailList.getCurCode()).equals(curJpy)) {
            // The home currency takes the home-currency digit count; an empty currency code is
            // compared through avoidNull and, unlike in drawPrevMonthBom, is not treated as home
            // currency.
            newRow.addNumberCell(fuelDetailList.getInKin(), bomRightKinNoneCellStyle);
        } else {
            // Any other currency uses the US$ digit count.
            newRow.addNumberCell(fuelDetailList.getInKin(), bomRightInKinNoneCellStyle);
        }
        // 仕入金額(本位)
        if (Util.isNullOrEmpty(fuelDetailList.getKin())) {
            // An empty home-currency amount becomes an empty cell.
            newRow.addCell("", bomRightNoneCellStyle);
        } else {
            // The home-currency amount always uses the home-currency format.
            newRow.addNumberCell(fuelDetailList.getKin(), bomRightKinNoneCellStyle);
        }
        // The stock block is written under the same flag as the header's stock columns.
        if (blnStock) {
            // 在庫BOM
            newRow.addNumberCell(fuelDetailList.getBunBom(), bomRightNoneCellStyle);
            // 在庫金額(US$)
            if (Util.isNullOrEmpty(fuelDetailList.getInStockKin())) {
                // Unlike drawPrevMonthBom, an empty in-stock amount becomes an empty cell here.
                newRow.addCell("", bomRightNoneCellStyle);
            } else if (Util.avoidNull(fuelDetailList.getCurCode()).equals(curJpy)) {
                // The home currency gives the home-currency format.
                newRow.addNumberCell(fuelDetailList.getInStockKin(), bomRightKinNoneCellStyle);
            } else {
                // Any other currency gives the US$ format.
                newRow.addNumberCell(fuelDetailList.getInStockKin(), bomRightInKinNoneCellStyle);
            }
            // 在庫金額(本位)
            if (Util.isNullOrEmpty(fuelDetailList.getStockKin())) {
                // An empty home-currency stock amount becomes an empty cell.
                newRow.addCell("", bomRightNoneCellStyle);
            } else {
                // The home-currency stock amount always uses the home-currency format.
                newRow.addNumberCell(fuelDetailList.getStockKin(), bomRightKinNoneCellStyle);
            }
        }
        // 積地
        newRow.addCell(fuelDetailList.getPortName(), bomLeftNoneCellStyle);
        // 仕入先
        newRow.addCell(fuelDetailList.getShihaName(), bomLeftNoneCellStyle);
        // 伝票日付
        newRow.addCell(DateUtil.toYMDString(fuelDetailList.getDenDate()), bomCenterNoneCellStyle);
        // 伝票No
        if (Util.avoidNull(fuelDetailList.getDenNo()).equals("0")
                || Util.avoidNull(fuelDetailList.getDenNo()).equals("1")
                || Util.avoidNull(fuelDetailList.getDenNo()).equals("2")
                || Util.avoidNull(fuelDetailList.getDenNo()).equals("3")
                || Util.avoidNull(fuelDetailList.getDenNo()).equals("4")) {
            // Slip number codes "0" to "4" are translated by name; other values are written
            // unchanged.
            newRow.addCell(BmDenNameType.getName(fuelDetailList.getDenNo()), bomLeftNoneCellStyle);
        } else {
            // Raw slip number after the null guard.
            newRow.addCell(Util.avoidNull(fuelDetailList.getDenNo()), bomLeftNoneCellStyle);
        }
        // 精算伝票No
        if (Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("0")
                || Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("1")
                || Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("2")
                || Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("3")
                || Util.avoidNull(fuelDetailList.getSeisanDenNo()).equals("4")) {
            // The settlement slip number follows the same code-or-raw rule.
            newRow.addCell(BmDenNameType.getName(fuelDetailList.getSeisanDenNo()), bomLeftNoneCellStyle);
        } else {
            // Raw settlement slip number.
            newRow.addCell(Util.avoidNull(fuelDetailList.getSeisanDenNo()), bomLeftNoneCellStyle);
        }
        // 船コード
        newRow.addCell(fuelDetailList.getVesselCode(), bomLeftNoneCellStyle);
        // 燃料種類
        newRow.addCell(fuelDetailList.getOilTypeKbn(), bomLeftNoneCellStyle);
        // 積地コード
        newRow.addCell(fuelDetailList.getPortCode(), bomLeftNoneCellStyle);
        // 仕入先コード
        newRow.addCell(fuelDetailList.getShihaCode(), bomLeftNoneCellStyle);
        // The last two cells fill the unlabeled trailing columns.
        newRow.addCell(fuelDetailList.getTateCode(), bomLeftNoneCellStyle);
        newRow.addCell(fuelDetailList.getTateName(), bomLeftNoneCellStyle);
    }

    /**
     * セルスタイル初期化
     * 
     * @param bean
     */
    protected void initStyle(FuelDetailListResultBook bean) {

        // 共通設定
        DataFormat df = getCellStyleManager().createDataFormat();

        // 小数点
        int digitJpy = bean.getCondition().getCompany().getJPY().getDecimalPoint();
        // Currency digit counts come from the company's JPY and USD currency records. Every *Kin
        // style uses the JPY count and every *InKin style the USD count, so counts of 0 and 2
        // would give formats built for 0 and 2 decimal places.
        int digitUsd = bean.getCondition().getCompany().getUSD().getDecimalPoint();
        // Fixed digit count passed to makeExcelNumberFormat for quantity, consumption, BOM and
        // stock BOM cells. Through the bomRight styles it also formats BOM-row rates and the unit
        // prices in drawEndMonthBom.
        int digitSuryo = 3;
        // Used only by dtlRightRateCellStyle; BOM rows format their rate with the quantity digit
        // count instead.
        int digitRate = 4;

        // 船

        // フォント（船）
        Font vesFont = cellStyleManager.getFontStyle((short)11);

        // vesCellStyle
        vesCellStyle = workBook.createCellStyle();
        // The top border set to style code 4 marks the first row of a vessel group; the side
        // borders frame the vessel column.
        vesCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
        vesCellStyle.setFont(vesFont);
        vesCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        vesCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        vesCellStyle.setBorderTop((short)4);
        vesCellStyle.setBorderBottom(CellStyle.BORDER_NONE);

        // vesNoneCellStyle
        vesNoneCellStyle = workBook.createCellStyle();
        // Same as vesCellStyle but with no top border, so consecutive rows of one vessel show no
        // line between them.
        vesNoneCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
        vesNoneCellStyle.setFont(vesFont);
        vesNoneCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        vesNoneCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        vesNoneCellStyle.setBorderTop(CellStyle.BORDER_NONE);
        vesNoneCellStyle.setBorderBottom(CellStyle.BORDER_NONE);

        // 油品

        // フォント（油品）
        Font oilTypeFont = cellStyleManager.getFontStyle((short)11);

        // oilCellStyle
        oilCellStyle = workBook.createCellStyle();
        // The oil type styles mirror the vessel pair: a bordered top for a new oil group and none
        // for repeats.
        oilCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
        oilCellStyle.setFont(oilTypeFont);
        oilCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        oilCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        oilCellStyle.setBorderTop((short)4);
        oilCellStyle.setBorderBottom(CellStyle.BORDER_NONE);

        // oilNoneCellStyle
        oilNoneCellStyle = workBook.createCellStyle();
        oilNoneCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
        oilNoneCellStyle.setFont(oilTypeFont);
        oilNoneCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        oilNoneCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        oilNoneCellStyle.setBorderTop(CellStyle.BORDER_NONE);
        oilNoneCellStyle.setBorderBottom(CellStyle.BORDER_NONE);

        // BOM

        // フォント（BOM）
        Font bomFont = cellStyleManager.getFontStyle((short)11);

        // bomLeftCellStyle
        bomLeftCellStyle = workBook.createCellStyle();
        // All BOM styles share a light green solid fill, thin side and bottom borders and the same
        // font size; they differ by alignment, number format and top border.
        bomLeftCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
        bomLeftCellStyle.setFont(bomFont);
        bomLeftCellStyle.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex());
        // Without a solid foreground pattern, the fill colour set above would not be drawn.
        bomLeftCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        bomLeftCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        bomLeftCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        bomLeftCellStyle.setBorderTop(CellStyle.BORDER_THIN);
        bomLeftCellStyle.setBorderBottom(CellStyle.BORDER_THIN);

        // bomLeftNoneCellStyle
        bomLeftNoneCellStyle = workBook.createCellStyle();
        // Each None variant replaces the thin top border with style code 6; drawEndMonthBom uses
        // only these variants.
        bomLeftNoneCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
        bomLeftNoneCellStyle.setFont(bomFont);
        bomLeftNoneCellStyle.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex());
        bomLeftNoneCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        bomLeftNoneCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        bomLeftNoneCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        bomLeftNoneCellStyle.setBorderTop((short)6);
        bomLeftNoneCellStyle.setBorderBottom(CellStyle.BORDER_THIN);

        // bomCenterCellStyle
        bomCenterCellStyle = workBook.createCellStyle();
        // Centred BOM style, used for the dates and the currency code of the opening BOM row.
        bomCenterCellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        bomCenterCellStyle.setFont(bomFont);
        bomCenterCellStyle.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex());
        bomCenterCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        bomCenterCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        bomCenterCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        bomCenterCellStyle.setBorderTop(CellStyle.BORDER_THIN);
        bomCenterCellStyle.setBorderBottom(CellStyle.BORDER_THIN);

        // bomCenterNoneCellStyle
        bomCenterNoneCellStyle = workBook.createCellStyle();
        bomCenterNoneCellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        bomCenterNoneCellStyle.setFont(bomFont);
        bomCenterNoneCellStyle.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex());
        bomCenterNoneCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        bomCenterNoneCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        bomCenterNoneCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        bomCenterNoneCellStyle.setBorderTop((short)6);
        bomCenterNoneCellStyle.setBorderBottom(CellStyle.BORDER_THIN);

        // bomRightCellStyle
        bomRightCellStyle = workBook.createCellStyle();
        // Right-aligned BOM style with the quantity digit count, used for previous BOM, quantity,
        // consumption, BOM, rate and stock BOM in the opening BOM row.
        bomRightCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        bomRightCellStyle.setFont(bomFont);
        bomRightCellStyle.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex());
        bomRightCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        bomRightCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        bomRightCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        bomRightCellStyle.setBorderTop(CellStyle.BORDER_THIN);
        bomRightCellStyle.setBorderBottom(CellStyle.BORDER_THIN);
        bomRightCellStyle.setDataFormat(df.getFormat(NumberFormatUtil.makeExcelNumberFormat(digitSuryo)));// 数量

        // bomRightNoneCellStyle
        bomRightNoneCellStyle = workBook.createCellStyle();
        // None counterpart of bomRightCellStyle; in drawEndMonthBom it also carries the unit
        // prices and the rate.
        bomRightNoneCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        bomRightNoneCellStyle.setFont(bomFont);
        bomRightNoneCellStyle.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex());
        bomRightNoneCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        bomRightNoneCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        bomRightNoneCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        bomRightNoneCellStyle.setBorderTop((short)6);
        bomRightNoneCellStyle.setBorderBottom(CellStyle.BORDER_THIN);
        bomRightNoneCellStyle.setDataFormat(df.getFormat(NumberFormatUtil.makeExcelNumberFormat(digitSuryo)));// 数量

        // bomRightInKinCellStyle
        bomRightInKinCellStyle = workBook.createCellStyle();
        // BOM amount style using the US$ digit count, chosen when the row currency is not curJpy.
        bomRightInKinCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        bomRightInKinCellStyle.setFont(bomFont);
        bomRightInKinCellStyle.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex());
        bomRightInKinCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        bomRightInKinCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        bomRightInKinCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        bomRightInKinCellStyle.setBorderTop(CellStyle.BORDER_THIN);
        bomRightInKinCellStyle.setBorderBottom(CellStyle.BORDER_THIN);
        bomRightInKinCellStyle.setDataFormat(df.getFormat(NumberFormatUtil.makeExcelNumberFormat(digitUsd)));// 通貨(US)

        // bomRightInKinNoneCellStyle
        bomRightInKinNoneCellStyle = workBook.createCellStyle();
        bomRightInKinNoneCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        bomRightInKinNoneCellStyle.setFont(bomFont);
        bomRightInKinNoneCellStyle.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex());
        bomRightInKinNoneCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        bomRightInKinNoneCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        bomRightInKinNoneCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        bomRightInKinNoneCellStyle.setBorderTop((short)6);
        bomRightInKinNoneCellStyle.setBorderBottom(CellStyle.BORDER_THIN);
        bomRightInKinNoneCellStyle.setDataFormat(df.getFormat(NumberFormatUtil.makeExcelNumberFormat(digitUsd)));// 通貨(US)

        // bomRightKinCellStyle
        bomRightKinCellStyle = workBook.createCellStyle();
        // BOM amount style using the home-currency digit count, chosen for the home currency and
        // for every home-currency amount column.
        bomRightKinCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        bomRightKinCellStyle.setFont(bomFont);
        bomRightKinCellStyle.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex());
        bomRightKinCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        bomRightKinCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        bomRightKinCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        bomRightKinCellStyle.setBorderTop(CellStyle.BORDER_THIN);
        bomRightKinCellStyle.setBorderBottom(CellStyle.BORDER_THIN);
        bomRightKinCellStyle.setDataFormat(df.getFormat(NumberFormatUtil.makeExcelNumberFormat(digitJpy)));// 通貨(本位)

        // bomRightKinNoneCellStyle
        bomRightKinNoneCellStyle = workBook.createCellStyle();
        bomRightKinNoneCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        bomRightKinNoneCellStyle.setFont(bomFont);
        bomRightKinNoneCellStyle.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex());
        bomRightKinNoneCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        bomRightKinNoneCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        bomRightKinNoneCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        bomRightKinNoneCellStyle.setBorderTop((short)6);
        bomRightKinNoneCellStyle.setBorderBottom(CellStyle.BORDER_THIN);
        bomRightKinNoneCellStyle.setDataFormat(df.getFormat(NumberFormatUtil.makeExcelNumberFormat(digitJpy)));// 通貨(本位)

        // 通常行

        // フォント（通常行）
        Font dtlFont = cellStyleManager.getFontStyle((short)11);

        // dtlLeftCellStyle
        dtlLeftCellStyle = workBook.createCellStyle();
        // Ordinary-row styles have top and bottom borders of style code 4 and no fill, which sets
        // them apart from the green BOM rows.
        dtlLeftCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
        dtlLeftCellStyle.setFont(dtlFont);
        dtlLeftCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        dtlLeftCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        dtlLeftCellStyle.setBorderTop((short)4);
        dtlLeftCellStyle.setBorderBottom((short)4);

        // dtlCenterCellStyle
        dtlCenterCellStyle = workBook.createCellStyle();
        dtlCenterCellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        dtlCenterCellStyle.setFont(dtlFont);
        dtlCenterCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        dtlCenterCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        dtlCenterCellStyle.setBorderTop((short)4);
        dtlCenterCellStyle.setBorderBottom((short)4);

        // dtlRightCellStyle
        dtlRightCellStyle = workBook.createCellStyle();
        // Ordinary-row numbers using the quantity digit count: quantity, consumption and stock
        // BOM.
        dtlRightCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        dtlRightCellStyle.setFont(dtlFont);
        dtlRightCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        dtlRightCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        dtlRightCellStyle.setBorderTop((short)4);
        dtlRightCellStyle.setBorderBottom((short)4);
        dtlRightCellStyle.setDataFormat(df.getFormat(NumberFormatUtil.makeExcelNumberFormat(digitSuryo)));// 数量

        // dtlRightInKinCellStyle
        dtlRightInKinCellStyle = workBook.createCellStyle();
        // Ordinary-row amounts in a currency other than curJpy, with the US$ digit count.
        dtlRightInKinCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        dtlRightInKinCellStyle.setFont(dtlFont);
        dtlRightInKinCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        dtlRightInKinCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        dtlRightInKinCellStyle.setBorderTop((short)4);
        dtlRightInKinCellStyle.setBorderBottom((short)4);
        dtlRightInKinCellStyle.setDataFormat(df.getFormat(NumberFormatUtil.makeExcelNumberFormat(digitUsd)));// 通貨(US)

        // dtlRightKinCellStyle
        dtlRightKinCellStyle = workBook.createCellStyle();
        // Ordinary-row amounts in the home currency, with the home-currency digit count.
        dtlRightKinCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        dtlRightKinCellStyle.setFont(dtlFont);
        dtlRightKinCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        dtlRightKinCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        dtlRightKinCellStyle.setBorderTop((short)4);
        dtlRightKinCellStyle.setBorderBottom((short)4);
        dtlRightKinCellStyle.setDataFormat(df.getFormat(NumberFormatUtil.makeExcelNumberFormat(digitJpy)));// 通貨(本位)

        // dtlRightRateCellStyle
        dtlRightRateCellStyle = workBook.createCellStyle();
        // Used only for the rate column of ordinary rows, with the rate digit count.
        dtlRightRateCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        dtlRightRateCellStyle.setFont(dtlFont);
        dtlRightRateCellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        dtlRightRateCellStyle.setBorderRight(CellStyle.BORDER_THIN);
        dtlRightRateCellStyle.setBorderTop((short)4);
        dtlRightRateCellStyle.setBorderBottom((short)4);
        dtlRightRateCellStyle.setDataFormat(df.getFormat(NumberFormatUtil.makeExcelNumberFormat(digitRate)));// レート

        // 上罫線のみ（明細の締め用）
        upperCellStyle = workBook.createCellStyle();
        // Closing style with only a thin top border, applied to every column of the blank row
        // after each ledger sheet; it sets no font or number format because those cells get no
        // values.
        upperCellStyle.setBorderLeft(CellStyle.BORDER_NONE);
        upperCellStyle.setBorderRight(CellStyle.BORDER_NONE);
        upperCellStyle.setBorderTop(CellStyle.BORDER_THIN);
        upperCellStyle.setBorderBottom(CellStyle.BORDER_NONE);
        upperCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
    }
}
