/*
 * Imports a ship budget spreadsheet into a ShipBudget made of one estimate header and owner and
 * manager detail records. execute resets the per-import state, checks the file extension and opens
 * the workbook. It then runs isExcelDataRight as a first pass over the rows, and convert as a
 * second pass that validates the header cells and builds one detail per accepted row. Errors are
 * collected through addError into a single exception object, which is thrown at fixed checkpoints
 * so that many row problems are reported together. The checks and convert read fields set at the
 * start of execute, so they assume execute has run first.
 */
package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.MissingResourceException;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.define.ExtensionType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyDao;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerDao;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.vessel.VesselManager;
import jp.co.zaltefen.trans2.model.vessel.VesselSearchCondition;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_HDR;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipBuildSearchCondition;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipbuildContractInfomationManager;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItem;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroup;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroupManager;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemGroupSearchCondition;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.poi.ss.usermodel.Cell;

/**
 * Import state lives in instance fields and is overwritten at the start of each execute call, so
 * results and errors belong to the latest call on this instance.
 */
public class ShipBudgetConverterImpl extends TModel implements ShipBudgetConverter {

    /** Excel列 */
    public static enum COL {
        /**
         * The declaration order is the sheet layout: each constant's ordinal is used as its
         * 0-based column index. ItemCode is column 0, OdKbn column 4, Total_JPY column 6, and
         * Month n JPY column 6+3n, so Month12 is column 44. Inserting or reordering constants
         * moves the columns that are read.
         */
        ItemCode,
        ItemGroupCode,
        ItemGroupName,
        ItemName,
        OdKbn,
        Detail,
        Total_JPY,
        Total_USD,
        Total,
        Month1_JPY,
        Month1_USD,
        Month1,
        Month2_JPY,
        Month2_USD,
        Month2,
        Month3_JPY,
        Month3_USD,
        Month3,
        Month4_JPY,
        Month4_USD,
        Month4,
        Month5_JPY,
        Month5_USD,
        Month5,
        Month6_JPY,
        Month6_USD,
        Month6,
        Month7_JPY,
        Month7_USD,
        Month7,
        Month8_JPY,
        Month8_USD,
        Month8,
        Month9_JPY,
        Month9_USD,
        Month9,
        Month10_JPY,
        Month10_USD,
        Month10,
        Month11_JPY,
        Month11_USD,
        Month11,
        Month12_JPY,
        Month12_USD,
        Month12,
    }

    /** ヘッダ列番号 ID **/
    protected enum HeaderInfo {
        /**
         * Each header value sits in a fixed cell named in A1 style; getRow and getCol turn that
         * name into the indexes used both to read the value and to locate header errors.
         */
        EstYear("C1"), // 見積年
        VesselCode("E1"), // 船コード
        OwnerCompanyCode("E2"), // オーナー会社
        ManagerCompanyCode("E3"), // マネージャー会社
        Memo("I2"); // 見積比較書のメモ欄

        /** セル番号 */
        public String cellNo;

        HeaderInfo(String cellNo) {
            this.cellNo = cellNo;
        }

        /**
         * Parses cellNo again on every call, taking element 0 of the TExcelSheet.indexOfCell
         * result as the row and element 1 as the column.
         */
        public int getRow() {
            return TExcelSheet.indexOfCell(cellNo)[0];
        }

        public int getCol() {
            return TExcelSheet.indexOfCell(cellNo)[1];
        }
    }

    /** 金額項目のexcel上での最大長さ(USD) */
    protected static final int AMOUNT_COL_MAX_LENGTH_USD = 14;

    /** 金額項目のexcel上での最大長さ(JPY) */
    protected static final int AMOUNT_COL_MAX_LENGTH_JPY = 12;

    /** データ開始行index */
    protected static final int FIRST_DATA_ROW_INDEX = 6;

    /** 小数点以下桁数(USD) */
    protected int decimalPointUSD;

    /** 小数点以下桁数(JPY) */
    public int decimalPointJPY;

    /** 全品目 */
    protected List<ShipItemForShipBudget> itemList;

    /** 品目コード */
    public List<String> itemCodeList;

    /** エラーデータ */
    public TErroneousShipBudgetException errorContents = null;

    /** 取込日時 */
    public Date takenInDate = null;

    /** 取込ファイル */
    public String fileName = null;

    /** Excelファイル */
    public TExcel excel;

    /** 見積年 */
    public int fiscalYear;

    /** 取込結果 */
    protected ShipBudget shipBudget = new ShipBudget();

    /** 対象元帳 */
    protected ODType odType;

    /**
     * 通貨タイプ
     */
    protected static enum CurrencyType {
        /**
         * NONE marks text columns that the amount checks skip. TOTAL marks the combined columns,
         * which isExcelDataRight type-checks but convert never stores.
         */
        NONE, JPY, USD, TOTAL
    }

    /** Excelシートの列 */
    protected class SheetColInfo {

        /** 列番号 0開始 */
        public int index;

        /** 対象月 0:合計 */
        public int month;

        /** 通貨コード */
        public CurrencyType currencyType;

        /**
         * コンストラクタ
         * 
         * @param col 列
         * @param month 対象月
         * @param currencyType 通貨コード
         */
        public SheetColInfo(COL col, int month, CurrencyType currencyType) {
            // The index comes from the COL ordinal, so it always matches the enum layout. month is
            // -1 for text columns, 0 for the total columns and 1 to 12 for monthly columns, as set
            // in initColList.
            this.index = col.ordinal();
            this.month = month;
            this.currencyType = currencyType;
        }

        /**
         * @return decimalPoint
         */
        public int getDecimalPoint() {
            // Picks the scale used for validation and rounding. JPY uses decimalPointJPY, USD and
            // TOTAL use decimalPointUSD, and NONE falls back to decimalPointJPY. Both values are
            // taken from the search condition in execute.
            switch (this.currencyType) {
                case JPY:
                    return decimalPointJPY;
                case USD:
                case TOTAL:
                    return decimalPointUSD;
                default:
                    return decimalPointJPY;
            }
        }
    }

    /** シートの項目と列の対応リスト */
    protected List<SheetColInfo> sheetColList;

    /**
     * @param itemList
     * @return 品目リストの品目コード
     */
    protected List<String> getItemCodeList(List<ShipItemForShipBudget> itemList) {
        // Keeps the master order and any duplicate codes. The result is only used for contains
        // lookups against sheet item codes.
        List<String> list = new ArrayList<String>();
        for (ShipItem item : itemList) {
            list.add(item.getCode());
        }
        return list;
    }

    /**
     * @return 読込データ有効性チェック
     */
    protected boolean isExcelDataRight() {
        // First pass over the sheet. A missing sheet is reported with its name and stops the check
        // at once, because no rows can be read.
        String sheetName = getTargetSheetName();// sheet名
        TExcelSheet sheet = excel.getSheet(sheetName);
        if (sheet == null || sheet.sheet == null) {
            addError(ShipBudgetError.NO_SHEET, 0, 0, sheetName);
            return false;
        }
        // Rows are scanned from the first data row up to the row count. The first row where both
        // item code and group code are empty ends the scan, so content below a blank row is
        // ignored.
        int rowMax = sheet.getRowCount() + 1;

        // Holds the duplicate keys seen so far; this local hides the itemList field within this
        // method.
        List<String> itemList = new ArrayList<String>();

        for (int row = getFirstDataRowIndex(); row < rowMax; row++) {
            String itemCode = sheet.getString(row, getItemCodeColumnIndex());
            String itemGroupCode = sheet.getString(row, COL.ItemGroupCode.ordinal());

            // 品目コードあるか
            if (Util.isNullOrEmpty(itemCode) && Util.isNullOrEmpty(itemGroupCode)) {
                break;
            }

            // ODkbn
            String odKbnString = getCellValueString(sheet, row, COL.OdKbn.ordinal());

            // Only rows whose ledger type matches odType are checked; when odType is null, every
            // row is checked.
            if (isTarget(odKbnString)) {
                // 品目存在有無
                if (!Util.isNullOrEmpty(itemCode) && !itemCodeList.contains(itemCode)) {
                    addError(ShipBudgetError.ITEM_NOT_EXISTS, row, getItemCodeColumnIndex(), itemCode);
                }

                // 重複判別キー
                String key = itemCode + "__" + odKbnString;

                if (itemList.contains(key)) {
                    addError(ShipBudgetError.DUPLICATE, row, COL.OdKbn.ordinal(), itemCode);
                }
                itemList.add(key);

                // 金額型チェック
                for (SheetColInfo col : sheetColList) {
                    // Text columns are skipped. The TOTAL columns are still type-checked here even
                    // though convert does not import them.
                    if (CurrencyType.NONE.equals(col.currencyType)) {
                        continue;
                    }
                    // 型チェック
                    try {
                        // The value itself is discarded; only whether getDecimal throws for this
                        // cell matters.
                        sheet.getDecimal(row, col.index);
                    } catch (Exception ex) {
                        addError(ShipBudgetError.AMOUNT_TYPE, row, col.index);
                    }
                }
            }
        }
        // All rows are scanned before this point, so every row error is reported in one exception
        // rather than only the first.
        if (hasErrorContent()) {
            return false;
        }
        return true;
    }

    /**
     * データ開始行index 0-origin
     * 
     * @return data row start
     */
    protected int getFirstDataRowIndex() {
        // A subclass may override this to move the start of data. The other columns stay fixed to
        // COL ordinals.
        return FIRST_DATA_ROW_INDEX;
    }

    /**
     * 品目コードの列番号 0-origin
     * 
     * @return column no
     */
    protected int getItemCodeColumnIndex() {
        // Overridable item code column. The group code, ledger type and amount columns still use
        // COL ordinals.
        return COL.ItemCode.ordinal();
    }

    /**
     * 子クラスが独自のTErroneousShipBudgetExceptionクラスを使用する場合、ここをオーバーライドする
     * 
     * @return TErroneousShipBudgetExceptionを生成し返す
     */
    protected TErroneousShipBudgetException createErroneousShipBudgetException() {
        // Called once per execute, so each import starts with an empty error list.
        return new TErroneousShipBudgetException();
    }

    /**
     * 予算のインポート処理
     * 
     * @param file ファイル
     * @param condition 条件
     * @return shipBudget
     * @throws TErroneousShipBudgetException エラーメッセージ
     * @throws Exception 原因不明のエラー
     */
    @Override
    public ShipBudget execute(File file, ShipBudgetSearchCondition condition) throws TErroneousShipBudgetException,
        Exception {

        // These fields must be set before any addError call, because every error entry is stamped
        // with takenInDate and fileName and stored in errorContents.
        errorContents = createErroneousShipBudgetException();
        shipBudget = new ShipBudget();
        takenInDate = Util.getCurrentDate();
        fileName = file.getName();
        fiscalYear = condition.getEstYear();
        decimalPointJPY = condition.getJpy().getDecimalPoint();
        decimalPointUSD = condition.getUsd().getDecimalPoint();
        odType = condition.getOdType();
        // Must run before isExcelDataRight and convert, which both iterate sheetColList.
        initColList();
        itemList = condition.getShipItemList();
        itemCodeList = getItemCodeList(condition.getShipItemList());
        // Only extensions equal to the XLS or XLSX values pass. Anything else records a FILE error
        // and throws before the file is opened.
        try {
            // ファイル種類
            if (!ExtensionType.XLS.value.equals(ResourceUtil.getExtension(file))
                && !ExtensionType.XLSX.value.equals(ResourceUtil.getExtension(file))) {
                // ファイル形式
                addError(ShipBudgetError.FILE, 0, 0);
                throw errorContents;
            }

            // 該当ファイルを対象エクセルとして読込
            try {
                // A TException while opening the workbook is also reported as a FILE error at
                // position 0,0.
                excel = new TExcel(file);
            } catch (TException e) { // ファイル形式
                addError(ShipBudgetError.FILE, 0, 0);
                throw errorContents;
            }
            // データ有無、型有効性
            if (!isExcelDataRight()) {
                throw errorContents;
            }

            // データ変換処理
            convert();

        } catch (RuntimeException e) { // ファイル→データ変換中にエラー
            // Any RuntimeException during reading or conversion is replaced by a TException with
            // message key "I00593"; the error entries collected so far are not carried in it.
            throw new TException("I00593");
        }
        // Reached only when convert threw nothing, so the returned budget has passed every check.
        return shipBudget;
    }

    /**
     * 読込エラーを追加する
     * 
     * @param type エラータイプ
     * @param rowNo 行番号
     * @param colNo 列番号
     */
    public void addError(ShipBudgetError type, int rowNo, int colNo) {
        // Delegates with a null item code for errors that concern a position rather than an item.
        addError(type, rowNo, colNo, null);
    }

    /**
     * 読込エラーを追加する
     * 
     * @param type エラータイプ
     * @param rowNo 行番号
     * @param colNo 列番号
     * @param itemCode コード
     */
    public void addError(ShipBudgetError type, int rowNo, int colNo, String itemCode) {

        // ErrorContent is an inner class of the exception, so entries are created on
        // errorContents. Because of this, errorContents must already exist when addError is
        // called.
        TErroneousShipBudgetException.ErrorContent ec = errorContents.new ErrorContent(takenInDate, fileName);

        ec.setRowNo(rowNo);
        ec.setColNo(colNo);
        ec.setError(type);
        ec.setItemCode(itemCode);

        // エラー内容追加
        errorContents.addErrorContent(ec);
    }

    /**
     * データ変換処理
     * 
     * @throws TErroneousShipBudgetException エラー内容
     * @throws TException エラー
     */
    protected void convert() throws TErroneousShipBudgetException, TException {

        // Second pass. The sheet is fetched again and the same missing-sheet check is repeated,
        // throwing at once.
        String sheetName = getTargetSheetName();// sheet名

        // 取込ファイルにTargetシートのチェック
        TExcelSheet sheet = excel.getSheet(sheetName);
        if (sheet == null || sheet.sheet == null) {
            addError(ShipBudgetError.NO_SHEET, 0, 0, sheetName);
            throw errorContents;
        }

        OW_SHIP_ESTIMATE_HDR headerInfo = new OW_SHIP_ESTIMATE_HDR();

        // 会社コード
        String companyCode = getCompany().getCode();

        // 見積年
        String objEstYear = this.getCellValueString(sheet, HeaderInfo.EstYear);

        // 船コード
        String vesselCode = this.getCellValueString(sheet, HeaderInfo.VesselCode);

        // マネージャー会社コード
        String managerCompanyCode = this.getCellValueString(sheet, HeaderInfo.ManagerCompanyCode);

        // メモ
        String memo = this.getCellValueString(sheet, HeaderInfo.Memo);

        // 入力チェック

        // 1.見積年
        if (!validateEstYear(objEstYear)) {
            // Header errors throw immediately, unlike row errors, because the details depend on a
            // valid year, company, vessel and manager.
            addError(ShipBudgetError.INVALID_EST_YEAR, HeaderInfo.EstYear.getRow(), HeaderInfo.EstYear.getCol());
            throw errorContents;
        }
        // The text was already parsed by validateEstYear, so this parse cannot fail here. For
        // example, "2024" becomes 2024.
        int estYear = NumberUtils.createNumber(objEstYear.toString()).intValue();

        // 2.会社コードの有効性

        boolean isExitCompanyCode = this.existsCompany(companyCode);
        // 3.船コードの有効性
        boolean isExitVesselCode = this.existsVessel(companyCode, vesselCode);
        // 4.マネージャー会社コードの有効性
        boolean isExitMnagerCode = this.existsManager(companyCode, managerCompanyCode);

        // The company code comes from getCompany(), not from a sheet cell; the OwnerCompanyCode
        // cell is only the position reported for the error. All three existence lookups above have
        // already run, even when a code is empty.
        if (Util.isNullOrEmpty(companyCode) || !isExitCompanyCode) {
            addError(ShipBudgetError.INVALID_OWNER_COMPANY_CODE, HeaderInfo.OwnerCompanyCode.getRow(),
                HeaderInfo.OwnerCompanyCode.getCol());
            throw errorContents;
        }
        if (Util.isNullOrEmpty(vesselCode) || !isExitVesselCode) {
            addError(ShipBudgetError.INVALID_VESSEL_CODE, HeaderInfo.VesselCode.getRow(), HeaderInfo.VesselCode.getCol());
            throw errorContents;
        }
        if (Util.isNullOrEmpty(managerCompanyCode) || !isExitMnagerCode) {
            addError(ShipBudgetError.INVALID_MANAGER_COMPANY_CODE, HeaderInfo.ManagerCompanyCode.getRow(),
                HeaderInfo.ManagerCompanyCode.getCol());
            throw errorContents;
        }

        // The memo is limited to 80 bytes as measured by StringUtil.isBytesOver.
        if (StringUtil.isBytesOver(memo, 80)) {
            addError(ShipBudgetError.INVALID_MEMO, HeaderInfo.Memo.getRow(), HeaderInfo.Memo.getCol());
            throw errorContents;
        }

        // ヘッダデータ取得
        // 造船関係情報
        try {
            // Ship build data is optional. When no record exists, these header fields stay unset.
            // When the lookup throws, four of them are set to null and the import continues.
            OW_SHIPBUILD_HDR shipBuildHeader = getShipBuildHeader(vesselCode, companyCode);

            if (shipBuildHeader != null) {
                headerInfo.setBUILT_DATE(shipBuildHeader.getBUILT_DATE());
                headerInfo.setShipCapacity(DecimalUtil.toBigDecimal(shipBuildHeader.getCAPACITY()));
                headerInfo.setShipFlag(shipBuildHeader.getSHIP_FLAG());
                headerInfo.setShipTypeCode(shipBuildHeader.getSHIP_TYPE());
                headerInfo.setShipTypeName(shipBuildHeader.getSHIP_TYPE_NAME());
            }
        } catch (Exception e) {
            headerInfo.setBUILT_DATE(null);
            headerInfo.setShipCapacity(null);
            headerInfo.setShipFlag(null);
            headerInfo.setShipTypeCode(null);
        }

        // インポート日
        if (odType != null) switch (odType) {
            case OD:
            case OM:
                headerInfo.setOWNER_IMPORT_DATE(getNow());
                break;
            case MD:
                headerInfo.setMANAGER_IMPORT_DATE(getNow());
                break;
            default:
                break;
        }

        headerInfo.setEST_YEAR(estYear);
        headerInfo.setVESSEL_CODE(vesselCode);
        headerInfo.setKAI_CODE(companyCode);
        headerInfo.setMANAGER_COMPANY(managerCompanyCode);
        headerInfo.setREMARKS(memo);

        // The header is attached before the rows are read. It is still discarded if a row error is
        // thrown at the end.
        shipBudget.setHeaderInfo(headerInfo);

        // 明細追加

        int rowMax = sheet.getRowCount() + 1;
        int dataCount = 0;
        // Uses the same end-of-data rule as isExcelDataRight: the first row with no item code and
        // no group code stops the loop.
        for (int row = getFirstDataRowIndex(); row < rowMax; row++) {

            String itemCode = sheet.getString(row, getItemCodeColumnIndex());
            String itemGroupCode = sheet.getString(row, COL.ItemGroupCode.ordinal());

            boolean hasItemCode = !Util.isNullOrEmpty(itemCode);
            boolean hasItemGroup = !Util.isNullOrEmpty(itemGroupCode);

            // 品目コードあるか
            if (!hasItemCode && !hasItemGroup) {// 品目コード、品目グループコード共に設定されない場合に
                break;
            }

            // Rows with a group code but no item code do not end the loop, yet they produce no
            // detail.
            if (hasItemCode) {

                // ODkbn
                String odKbnString = this.getCellValueString(sheet, row, COL.OdKbn.ordinal());

                if (isTarget(odKbnString)) {

                    // When odType is set, isTarget already rejects unknown names. This branch is
                    // therefore reached only when odType is null, which lets every row through
                    // isTarget.
                    if (ODType.getByName(odKbnString) == null) {
                        // ODkbn有効性
                        addError(ShipBudgetError.ITEM_NOT_EXISTS, row, COL.OdKbn.ordinal(), odKbnString);
                        continue;
                    }
                    ODType odKbn = ODType.getByName(odKbnString);

                    // 品目有効性
                    if (!itemCodeList.contains(itemCode)) {
                        addError(ShipBudgetError.ITEM_NOT_EXISTS, row, COL.ItemCode.ordinal(), itemCode);
                        continue;
                    }

                    // 品目グループコードチェック
                    boolean isExistItemGroupCode = existsItemGroup(companyCode, itemGroupCode);
                    // The group is looked up in the master once per data row, scoped to the
                    // company.
                    if (!isExistItemGroupCode) {
                        addError(ShipBudgetError.ITEM_NOT_EXISTS, row, COL.ItemGroupCode.ordinal(), itemGroupCode);
                        continue;
                    }

                    // インスタンス生成
                    OW_SHIP_ESTIMATE_DTL detailData = new OW_SHIP_ESTIMATE_DTL();// 明細1行

                    detailData.setKAI_CODE(companyCode);// 会社コード
                    detailData.setVESSEL_CODE(vesselCode);// 船コード
                    detailData.setTARGET_YEAR(estYear);// 見積年(船)
                    detailData.setMANAGER_COMPANY(managerCompanyCode);// マネージャー会社コード
                    // The probe carries only company and item code. indexOf finds the master entry
                    // through ShipItemForShipBudget equality. If nothing matches, the index is -1
                    // and get throws a RuntimeException, which execute turns into the "I00593"
                    // TException.
                    ShipItemForShipBudget itemData = new ShipItemForShipBudget();
                    itemData.setCompanyCode(companyCode);
                    itemData.setCode(itemCode);
                    detailData.setShipItemForShipBudget(this.itemList.get(this.itemList.indexOf(itemData)));// 品目マスタ
                    detailData.setSUBJECT_CODE(itemCode);// 科目コード
                    detailData.setCOST_KBN(odKbn.code);// コスト区分

                    // 摘要
                    String rowMemo = getCellValueString(sheet, row, COL.Detail.ordinal());
                    // The row description is limited to 255 bytes; an over-long text records an
                    // error and skips the row.
                    if (StringUtil.isBytesOver(rowMemo, 255)) {
                        addError(ShipBudgetError.INVALID_DETAIL, row, COL.OdKbn.ordinal());
                        continue;
                    }
                    detailData.setMEMO(rowMemo);

                    // Only monthly JPY and USD cells are stored; totals (month 0) and TOTAL
                    // columns are ignored. For example, Month3_USD at column 16 goes to
                    // setInputAmountUSD(3, value).
                    for (SheetColInfo col : sheetColList) {
                        if (col.month > 0 && !CurrencyType.TOTAL.equals(col.currencyType)) {
                            String costString = sheet.getString(row, col.index);
                            // An empty or invalid cell records an error and skips only that
                            // column. The row is still added, but the error is thrown at the end,
                            // so every monthly JPY and USD cell must be filled.
                            if (!validateAmountValue(costString, col)) {
                                addError(ShipBudgetError.AMOUNT_TYPE, row, col.index);
                                continue;
                            }
                            BigDecimal cost = sheet.getDecimal(row, col.index);
                            // Null becomes zero, and the value is rounded to the currency's
                            // decimal places before it is stored.
                            cost = DecimalUtil.roundNum(DecimalUtil.avoidNull(cost), col.getDecimalPoint());
                            if (CurrencyType.JPY.equals(col.currencyType)) {
                                detailData.setInputAmountJPY(col.month, cost);
                            } else {
                                detailData.setInputAmountUSD(col.month, cost);
                            }
                        }
                    }

                    // 元帳区分で振り分け
                    boolean isManager = ODType.MD.equals(odKbn);
                    if (isManager) {
                        shipBudget.addManagerDtl(detailData);
                    } else {
                        shipBudget.addOwnerDtl(detailData);
                    }
                    // Counts only rows that produced a detail, so rows skipped by errors or by the
                    // ledger filter do not count.
                    dataCount++;
                }
            }

        }

        // A sheet with no rows for the selected ledger type is itself an error.
        if (dataCount == 0) {
            // データが空
            addError(ShipBudgetError.NO_DATA, 0, 0);
        }

        // エラーコンテンツ有無の場合
        if (hasErrorContent()) {
            throw errorContents;
        }

    }

    /**
     * エラーコンテンツ有無
     * 
     * @return true:エラーコンテンツあり, false:エラーコンテンツなし
     */
    protected boolean hasErrorContent() {

        // A null error list and an empty one both count as no errors.
        if (errorContents.getErrorList() != null && errorContents.getErrorList().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Excelセルの計算式を見て、文字列だった場合、前後の「"」をとる
     * 
     * @param sheet
     * @param row 行index
     * @param col 列index
     * @return 文字列
     */
    protected String getCellValueString(TExcelSheet sheet, int row, int col) {

        // セル種別 2:数式
        boolean isFormula = (sheet.getCell(row, col).getCellType() == Cell.CELL_TYPE_FORMULA);
        // A formula whose string result is shown as "ABC" with surrounding quotes loses exactly
        // one quote at each end and becomes ABC. Non-formula cells are returned as read.
        String value = Util.avoidNullNT(sheet.getValue(row, col));

        // 数式の場合、「"」をとる
        if (isFormula && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }

        return value;
    }

    /**
     * ヘッダセルから値を取得
     * 
     * @param sheet
     * @param headerInfo
     * @return String value
     */
    protected String getCellValueString(TExcelSheet sheet, HeaderInfo headerInfo) {

        // Header values are normalised. Anything after the first dot is dropped; otherwise all
        // quotes are removed, then one surrounding pair. Numeric results keep their leading zeros
        // through addZero.
        String value = getCellValueString(sheet, headerInfo.getRow(), headerInfo.getCol());

        if (!Util.isNullOrEmpty(value)) {
            // 小数部または「"」を取り除く
            if (value.indexOf(".") != -1) {
                // For example, "2024.0" becomes "2024". "12.5" becomes "12" here, so a fractional
                // year is cut down before validateEstYear sees it.
                value = value.split("\\.", 2)[0];
            } else if (value.indexOf("\"") != -1) {
                value = value.replaceAll("\"", "");
            }
            value = trimPairs(value, '"');
            // Without addZero, a code such as "007" could be normalised to "7" by numeric
            // handling; addZero keeps it as "007".
            if (Util.isNumber(value)) {
                value = addZero(value);
            }
        }

        return value;
    }

    /**
     * Excelから取得した見積年をvalidateする
     * 
     * @param objEstYear 見積年
     * @return true：OK、false：NG
     */
    protected boolean validateEstYear(Object objEstYear) {
        // The value is parsed through String.valueOf, so any object is accepted. Null or empty
        // input is rejected before parsing.
        if (Util.isNullOrEmpty(objEstYear)) {
            return false;
        }

        Number numEstYear;
        try {
            numEstYear = NumberUtils.createNumber(String.valueOf(objEstYear));
        } catch (NumberFormatException e) {
            return false; // 数字に変換できない
        }

        // 整数
        if (numEstYear.doubleValue() - Math.floor(numEstYear.doubleValue()) != 0) {
            return false;
        }

        // 4桁
        if (numEstYear.intValue() < 1000 || numEstYear.intValue() > 9999) {
            return false;
        }

        return true;
    }

    /**
     * 読込シート名取得
     * 
     * @return String
     */
    protected String getTargetSheetName() {
        String sheetName;

        try {
            // The sheet name can be set by configuration. When the property is missing, "Budget"
            // is used. Both passes call this method, so both read the same sheet.
            sheetName = ClientConfig.getProperty("trans.OW0030.excel.sheetname");
        } catch (MissingResourceException e) {
            // 設定が無い場合はデフォルト値
            sheetName = "Budget";
        }
        return sheetName;
    }

    /**
     * Excelから取得した金額をvalidateする
     * 
     * @param costString
     * @param col
     * @return true：OK、false：NG
     */
    protected boolean validateAmountValue(String costString, SheetColInfo col) {
        // An empty cell is invalid, so blank monthly amounts are errors rather than zero.
        if (Util.isNullOrEmpty(costString)) {
            return false;
        }

        // JPY cells allow 12 digits; USD and TOTAL cells allow 14.
        int maxLen = CurrencyType.JPY.equals(col.currencyType) ? AMOUNT_COL_MAX_LENGTH_JPY : AMOUNT_COL_MAX_LENGTH_USD;

        BigDecimal cost;
        try {
            // setScale without a rounding mode throws when digits would be lost. With 2 decimal
            // places, "1.2" becomes 1.20, but "1.234" throws and is rejected.
            cost = DecimalUtil.toBigDecimalNVL(costString).setScale(col.getDecimalPoint());
            // The length limit is checked on the scaled text through Util.isOverAmount, using the
            // per-currency maximum and the decimal places.
            if (Util.isOverAmount(String.valueOf(cost), maxLen, col.getDecimalPoint())) {
                // 金額桁数チェック
                return false;
            }
        } catch (ArithmeticException e) {
            return false;
        }
        return true;
    }

    /**
     * 造船関係情報を取得
     * 
     * @param vesselCode
     * @param companyCode
     * @return OW_SHIPBUILD_HDR
     * @throws TException
     */
    protected OW_SHIPBUILD_HDR getShipBuildHeader(String vesselCode, String companyCode) throws TException {
        // Returns the first matching ship build record for the vessel and company, or null when
        // the list is null or empty.
        ShipbuildContractInfomationManager buildContract = (ShipbuildContractInfomationManager) getComponent(ShipbuildContractInfomationManager.class);

        ShipBuildSearchCondition condition = new ShipBuildSearchCondition();
        condition.setCompanyCode(companyCode);
        condition.setVesselCode(vesselCode);

        List<OW_SHIPBUILD_HDR> list = buildContract.get(condition);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 品目グループコードの有効性チェック
     * 
     * @param companyCode
     * @param itemGroupCode
     * @return true:有効 false:無効
     * @throws TException
     */
    protected boolean existsItemGroup(String companyCode, String itemGroupCode) throws TException {
        // Any matching group record for the company and code counts as valid.
        ShipItemGroupManager itemManager = (ShipItemGroupManager) getComponent(ShipItemGroupManager.class);

        ShipItemGroupSearchCondition condition = new ShipItemGroupSearchCondition();
        condition.setCompanyCode(companyCode);
        condition.setCode(itemGroupCode);

        List<ShipItemGroup> list = itemManager.get(condition);
        if (list == null || list.size() < 1) {
            return false;
        }
        return true;
    }

    /**
     * マネージャーコードの有効性チェック
     * 
     * @param companyCode
     * @param managerCompanyCode
     * @return true:有効 false:無効
     * @throws TException
     */
    protected boolean existsManager(String companyCode, String managerCompanyCode) throws TException {
        // The manager company is validated against the customer master, scoped to the importing
        // company.
        CustomerDao dao = (CustomerDao) getComponent(CustomerDao.class);

        CustomerSearchCondition condition = new CustomerSearchCondition();
        condition.setCompanyCode(companyCode);
        condition.setCode(managerCompanyCode);

        List<Customer> list = dao.get(condition);
        if (list == null || list.size() < 1) {
            return false;
        }
        return true;

    }

    /**
     * 船コードの有効性チェック
     * 
     * @param companyCode
     * @param vesselCode
     * @return true:有効 false:無効
     * @throws TException
     */
    protected boolean existsVessel(String companyCode, String vesselCode) throws TException {

        // The vessel must exist for the importing company; any match counts as valid.
        VesselSearchCondition condition = new VesselSearchCondition();
        condition.setCompanyCode(companyCode);
        condition.setCode(vesselCode);

        VesselManager dao = (VesselManager) getComponent(VesselManager.class);
        List<Vessel> entity = dao.get(condition);

        if (entity != null && !entity.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 会社コードの有効性チェック
     * 
     * @param companyCode
     * @return true:有効 false:無効
     * @throws TException
     */
    protected boolean existsCompany(String companyCode) throws TException {

        // Valid when the company DAO returns a record for the code.
        CompanyDao dao = (CompanyDao) getComponent(CompanyDao.class);
        Company entity = dao.get(companyCode);
        if (entity != null) {
            return true;
        }
        return false;
    }

    /**
     * 対象元帳かチェック
     * 
     * @param odKbnString 元帳区分文字
     * @return true:対象元帳
     */
    protected boolean isTarget(String odKbnString) {
        // No ledger filter is set, so every row is a target, including rows with unknown types.
        if (odType == null) {
            return true;
        }
        ODType rowODType = ODType.getByName(odKbnString);
        // 存在しない区分である
        if (rowODType == null) {
            return false;
        }
        // 指定した元帳と同種類かチェック
        if (odType == ODType.MD == (rowODType == ODType.MD)) {
            return true;
        }
        return false;
    }

    /**
     * 列の初期設定
     */
    protected void initColList() {
        // Entries follow COL order and carry the month and currency for each column. Text columns
        // get month -1 and NONE so the amount checks skip them.
        sheetColList = new ArrayList<SheetColInfo>();
        sheetColList.add(new SheetColInfo(COL.ItemCode, -1, CurrencyType.NONE));
        sheetColList.add(new SheetColInfo(COL.ItemGroupCode, -1, CurrencyType.NONE));
        sheetColList.add(new SheetColInfo(COL.ItemGroupName, -1, CurrencyType.NONE));
        sheetColList.add(new SheetColInfo(COL.ItemName, -1, CurrencyType.NONE));
        sheetColList.add(new SheetColInfo(COL.OdKbn, -1, CurrencyType.NONE));
        sheetColList.add(new SheetColInfo(COL.Detail, -1, CurrencyType.NONE));
        sheetColList.add(new SheetColInfo(COL.Total_JPY, 0, CurrencyType.JPY));
        sheetColList.add(new SheetColInfo(COL.Total_USD, 0, CurrencyType.USD));
        sheetColList.add(new SheetColInfo(COL.Total, 0, CurrencyType.TOTAL));
        sheetColList.add(new SheetColInfo(COL.Month1_JPY, 1, CurrencyType.JPY));
        sheetColList.add(new SheetColInfo(COL.Month1_USD, 1, CurrencyType.USD));
        sheetColList.add(new SheetColInfo(COL.Month1, 1, CurrencyType.TOTAL));
        sheetColList.add(new SheetColInfo(COL.Month2_JPY, 2, CurrencyType.JPY));
        sheetColList.add(new SheetColInfo(COL.Month2_USD, 2, CurrencyType.USD));
        sheetColList.add(new SheetColInfo(COL.Month2, 2, CurrencyType.TOTAL));
        sheetColList.add(new SheetColInfo(COL.Month3_JPY, 3, CurrencyType.JPY));
        sheetColList.add(new SheetColInfo(COL.Month3_USD, 3, CurrencyType.USD));
        sheetColList.add(new SheetColInfo(COL.Month3, 3, CurrencyType.TOTAL));
        sheetColList.add(new SheetColInfo(COL.Month4_JPY, 4, CurrencyType.JPY));
        sheetColList.add(new SheetColInfo(COL.Month4_USD, 4, CurrencyType.USD));
        sheetColList.add(new SheetColInfo(COL.Month4, 4, CurrencyType.TOTAL));
        sheetColList.add(new SheetColInfo(COL.Month5_JPY, 5, CurrencyType.JPY));
        sheetColList.add(new SheetColInfo(COL.Month5_USD, 5, CurrencyType.USD));
        sheetColList.add(new SheetColInfo(COL.Month5, 5, CurrencyType.TOTAL));
        sheetColList.add(new SheetColInfo(COL.Month6_JPY, 6, CurrencyType.JPY));
        sheetColList.add(new SheetColInfo(COL.Month6_USD, 6, CurrencyType.USD));
        sheetColList.add(new SheetColInfo(COL.Month6, 6, CurrencyType.TOTAL));
        sheetColList.add(new SheetColInfo(COL.Month7_JPY, 7, CurrencyType.JPY));
        sheetColList.add(new SheetColInfo(COL.Month7_USD, 7, CurrencyType.USD));
        sheetColList.add(new SheetColInfo(COL.Month7, 7, CurrencyType.TOTAL));
        sheetColList.add(new SheetColInfo(COL.Month8_JPY, 8, CurrencyType.JPY));
        sheetColList.add(new SheetColInfo(COL.Month8_USD, 8, CurrencyType.USD));
        sheetColList.add(new SheetColInfo(COL.Month8, 8, CurrencyType.TOTAL));
        sheetColList.add(new SheetColInfo(COL.Month9_JPY, 9, CurrencyType.JPY));
        sheetColList.add(new SheetColInfo(COL.Month9_USD, 9, CurrencyType.USD));
        sheetColList.add(new SheetColInfo(COL.Month9, 9, CurrencyType.TOTAL));
        sheetColList.add(new SheetColInfo(COL.Month10_JPY, 10, CurrencyType.JPY));
        sheetColList.add(new SheetColInfo(COL.Month10_USD, 10, CurrencyType.USD));
        sheetColList.add(new SheetColInfo(COL.Month10, 10, CurrencyType.TOTAL));
        sheetColList.add(new SheetColInfo(COL.Month11_JPY, 11, CurrencyType.JPY));
        sheetColList.add(new SheetColInfo(COL.Month11_USD, 11, CurrencyType.USD));
        sheetColList.add(new SheetColInfo(COL.Month11, 11, CurrencyType.TOTAL));
        sheetColList.add(new SheetColInfo(COL.Month12_JPY, 12, CurrencyType.JPY));
        sheetColList.add(new SheetColInfo(COL.Month12_USD, 12, CurrencyType.USD));
        sheetColList.add(new SheetColInfo(COL.Month12, 12, CurrencyType.TOTAL));
    }

    /**
     * 文字列前後同じ文字取消し
     * 
     * @param input 入力文字列
     * @param trimValue 取る文字
     * @return 文字列
     */
    public static String trimPairs(String input, char trimValue) {
        // Strips one quote from each end only when both ends carry it: "\"A\"" becomes "A", and
        // "\"A" is unchanged.
        return trim(input, trimValue, false); // ペア
    }

    /**
     * 先頭・末尾の指定文字を1文字ずつ取る
     * 
     * @param input 入力文字列
     * @param trimValue 取る文字
     * @param isContinuous false:前後両方にある場合のみ取る、true:片側だけでも取る
     * @return 文字列
     */
    public static String trim(String input, char trimValue, boolean isContinuous) {

        // At most one character is removed from each end; offset is always 0. For a lone quote,
        // end is not moved because start already equals end.
        int strLen = input.length();
        int end = strLen;
        int start = 0;
        int offset = 0;
        char[] val = input.toCharArray();
        if (start < end && val[offset + start] == trimValue) {
            start++;
        }
        if (start < end && val[offset + end - 1] == trimValue) {
            end--;
        }
        // With isContinuous false, the trim applies only when both ends matched. With isContinuous
        // true, a match on one side is enough; a lone quote then becomes "".
        if (start != 0 && end != strLen || isContinuous) {
            return (start <= 0 && end >= strLen) ? input : input.substring(start, end);
        }
        return input;
    }

    /**
     * 文字列の先頭にある文字「0」の数をもとに、新しい文字列を返す。
     * 
     * @param str
     * @return String
     */
    protected String addZero(String str) {
        // 元の文字列に「0」の数を数える
        int headZeroCount = 0;
        // Counts only the leading zeros and stops at the first other character.
        for (int i = 0; i < str.length(); i++) {
            if ("0".equals(String.valueOf(str.charAt(i)))) {
                headZeroCount++;
            } else {
                break;
            }
        }
        // 0の数を確実に入れる
        str = DecimalUtil.toBigDecimal(str).setScale(0, RoundingMode.DOWN).toPlainString();
        // A zero value already supplies one zero. "000" gives count 3 and value "0", and
        // prepending two zeros rebuilds "000".
        if (str.equals("0")) {
            // 値が0の場合、その0の分を差し引いて headZeroCount-1 個付ける
            for (int i = 0; i < (headZeroCount - 1); i++) {
                str = "0" + str;
            }
        } else {
            // Otherwise every counted zero is restored: "007" gives count 2 and value "7", and
            // becomes "007".
            for (int i = 0; i < headZeroCount; i++) {
                str = "0" + str;
            }
        }
        return str;
    }

}
