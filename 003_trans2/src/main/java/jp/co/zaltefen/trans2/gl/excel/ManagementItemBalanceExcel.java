/*
 * Builds a one-sheet Excel workbook from a ManagementItemBalanceBook and returns its bytes.
 * createSheet first adds the column headings from the book's condition. createReport then walks
 * every ledger sheet in the book and writes one Excel row for each detail of type Detail or
 * DetailKeyCurrency, skipping other row types. Both methods test the same condition values (item
 * level, the first three management angle search conditions, by-currency mode), so the cells a row
 * adds must keep the order and count of the headings. getExcel chains report creation with binary
 * retrieval and turns any failure into a TException.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceBook;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceDetail;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceDetail.RowType;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 管理-勘定科目別バランスExcel
 */
public class ManagementItemBalanceExcel extends TExcel {

    /**
     * コンストラクター
     * 
     * @param langCode 言語コード
     */
    public ManagementItemBalanceExcel(String langCode) {
        super(langCode);
    }

    /**
     * 本クラスのレポートを作成し、EXCELのバイナリを取得する
     * 
     * @param book
     * @return EXCELのバイナリ
     * @throws TException
     */
    public byte[] getExcel(ManagementItemBalanceBook book) throws TException {

        // createReport must run before getBinary, because the binary is taken from the sheet built
        // here. Catching Exception also wraps unchecked failures, such as a short management angle
        // list or a failed cast of a header or detail, into a TException.
        try {
            createReport(book);
            return getBinary();
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * EXCELを作成する
     * 
     * @param book
     */
    public void createReport(ManagementItemBalanceBook book) {

        ManagementItemBalanceGetterCondition cond = book.getCondition();

        // 管理角度の取得
        ManagementAngle ma1 = cond.getManagementAngleSearchConditions().get(0).getManagementAngle();
        // The condition list must hold at least three entries, or List.get throws
        // IndexOutOfBoundsException. The three angles are read once here and reused for every row.
        ManagementAngle ma2 = cond.getManagementAngleSearchConditions().get(1).getManagementAngle();
        ManagementAngle ma3 = cond.getManagementAngleSearchConditions().get(2).getManagementAngle();

        // 金額の小数点桁数
        int decimalKeta = FormatUtil.getDecimalPoint(cond.getCurrencyType(), cond.getCompany());

        // The sheet and its headings are built before any row is added, so the cells added below
        // land under columns added in the same conditional order. decimalKeta applies to each
        // row's own amounts; key-currency amounts use the preceding detail's decimal point
        // instead.
        TExcelSheet excelSheet = createSheet(book);

        // データ
        for (LedgerSheet sheet : book.getSheet()) {

            // One header per ledger sheet supplies the department and item cells repeated on every
            // row of that sheet, while the management, currency and amount cells come from each
            // detail.
            ManagementItemBalanceHeader h = (ManagementItemBalanceHeader) sheet.getHeader();

            List<LedgerSheetDetail> details = sheet.getDetail();

            // An index loop is used because DetailKeyCurrency rows also read the entry at i - 1.
            // Details of any other RowType add no Excel row.
            for (int i = 0; i < details.size(); i++) {
                ManagementItemBalanceDetail detail = (ManagementItemBalanceDetail) details.get(i);
                if (RowType.Detail == detail.getRowType()) {

                    TExcelRow row = excelSheet.addRow();

                    // 部門
                    row.addCell(h.getDepartmentCode());
                    row.addCell(h.getDepartmentName());

                    // 科目
                    row.addCell(h.getItemCode());
                    row.addCell(h.getItemName());

                    // 補助科目
                    if (cond.getItemLevel() != ItemLevel.ITEM) {
                        // Sub item cells appear for any level other than ITEM, and detail item
                        // cells (next block) only for DETAILITEM, so DETAILITEM rows carry both
                        // pairs, as createSheet's headings do.
                        row.addCell(h.getSubItemCode());
                        row.addCell(h.getSubItemName());
                    }

                    // 内訳科目
                    if (cond.getItemLevel() == ItemLevel.DETAILITEM) {
                        row.addCell(h.getDetailItemCode());
                        row.addCell(h.getDetailItemName());
                    }

                    // コンディションの管理角度
                    if (ManagementAngle.NONE != ma1) {
                        // Each angle adds a code and name pair only when its condition is not
                        // NONE. For example, with ma1 set and ma2 and ma3 NONE, only two cells are
                        // added here.
                        row.addCell(detail.getManagement1Code());
                        row.addCell(detail.getManagement1Name());
                    }
                    if (ManagementAngle.NONE != ma2) {
                        row.addCell(detail.getManagement2Code());
                        row.addCell(detail.getManagement2Name());
                    }
                    if (ManagementAngle.NONE != ma3) {
                        row.addCell(detail.getManagement3Code());
                        row.addCell(detail.getManagement3Name());
                    }

                    // 通貨コード
                    if (cond.isByCurrency()) {
                        row.addCell(detail.getCurrencyCode());
                    }

                    // 数値
                    row.addCell(detail.getPreviousBalance(), decimalKeta);
                    row.addCell(detail.getDebit(), decimalKeta);
                    row.addCell(detail.getCredit(), decimalKeta);
                    row.addCell(detail.getOccur(), decimalKeta);
                    row.addCell(detail.getBalance(), decimalKeta);

                    // The five empty strings fill the five key-currency columns that createSheet
                    // adds in by-currency mode, keeping the cell count equal to the column count.
                    // Example: ITEM level, only ma1 set, by currency: 4 + 2 + 1 + 5 + 5 = 17
                    // cells, matching the 17 headings.
                    if (cond.isByCurrency()) {
                        row.addCell("");
                        row.addCell("");
                        row.addCell("");
                        row.addCell("");
                        row.addCell("");
                    }

                } else if (RowType.DetailKeyCurrency == detail.getRowType()) {

                    // Unlike a Detail row, this branch adds the currency code cell without testing
                    // isByCurrency, so this row type lines up with the headings only in
                    // by-currency mode.
                    TExcelRow row = excelSheet.addRow();

                    // The key-currency figures come from the entry just before this one in the
                    // list, so a DetailKeyCurrency row must not be first. This row itself supplies
                    // the management, currency and own-currency amount cells.
                    ManagementItemBalanceDetail kdetail = (ManagementItemBalanceDetail) details.get(i - 1);

                    // 部門
                    row.addCell(h.getDepartmentCode());
                    row.addCell(h.getDepartmentName());

                    // 科目
                    row.addCell(h.getItemCode());
                    row.addCell(h.getItemName());

                    // 補助科目
                    if (cond.getItemLevel() != ItemLevel.ITEM) {
                        row.addCell(h.getSubItemCode());
                        row.addCell(h.getSubItemName());
                    }

                    // 内訳科目
                    if (cond.getItemLevel() == ItemLevel.DETAILITEM) {
                        row.addCell(h.getDetailItemCode());
                        row.addCell(h.getDetailItemName());
                    }

                    // コンディションの管理角度
                    if (ManagementAngle.NONE != ma1) {
                        row.addCell(detail.getManagement1Code());
                        row.addCell(detail.getManagement1Name());
                    }
                    if (ManagementAngle.NONE != ma2) {
                        row.addCell(detail.getManagement2Code());
                        row.addCell(detail.getManagement2Name());
                    }
                    if (ManagementAngle.NONE != ma3) {
                        row.addCell(detail.getManagement3Code());
                        row.addCell(detail.getManagement3Name());
                    }

                    // 通貨コード
                    row.addCell(detail.getCurrencyCode());

                    // 数値
                    row.addCell(detail.getPreviousBalance(), decimalKeta);
                    row.addCell(detail.getDebit(), decimalKeta);
                    row.addCell(detail.getCredit(), decimalKeta);
                    row.addCell(detail.getOccur(), decimalKeta);
                    row.addCell(detail.getBalance(), decimalKeta);

                    // 数値(基軸通貨)
                    row.addCell(kdetail.getPreviousBalance(), kdetail.getDecimalPoint());
                    // Each key-currency amount uses the preceding detail's own decimal point, not
                    // decimalKeta from the condition's currency type.
                    row.addCell(kdetail.getDebit(), kdetail.getDecimalPoint());
                    row.addCell(kdetail.getCredit(), kdetail.getDecimalPoint());
                    row.addCell(kdetail.getOccur(), kdetail.getDecimalPoint());
                    row.addCell(kdetail.getBalance(), kdetail.getDecimalPoint());
                }
            }
        }
    }

    /**
     * EXCEL用のシートを作成する
     * 
     * @param book
     * @return シート
     */
    protected TExcelSheet createSheet(ManagementItemBalanceBook book) {

        // Headings are added in the exact order in which createReport writes cells. Adding,
        // removing or reordering a column here needs the same change in both row branches there.
        ManagementItemBalanceGetterCondition cond = book.getCondition();

        // The sheet title and headings come from getWord word codes. The item, sub item and detail
        // item headings put the company's configured names from AccountConfig in front of one of
        // two suffix words: C00174 on columns that receive codes, C00518 on columns that receive
        // names.
        TExcelSheet excelSheet = addSheet(getWord("C02020"));

        // EXCEL ヘッダー
        AccountConfig config = cond.getCompany().getAccountConfig();

        // Code columns get width 200 * 21 = 4200 and name columns 400 * 21 = 8400, in whatever
        // units addColumn takes. Amount columns further down get 6000, and the currency column
        // gets 3000.
        excelSheet.addColumn(getWord("C03679"), 200 * 21);
        excelSheet.addColumn(getWord("C00723"), 400 * 21);
        excelSheet.addColumn(config.getItemName() + getWord("C00174"), 200 * 21);
        excelSheet.addColumn(config.getItemName() + getWord("C00518"), 400 * 21);
        if (cond.getItemLevel() != ItemLevel.ITEM) {
            excelSheet.addColumn(config.getSubItemName() + getWord("C00174"), 200 * 21);
            excelSheet.addColumn(config.getSubItemName() + getWord("C00518"), 400 * 21);
        }
        if (cond.getItemLevel() == ItemLevel.DETAILITEM) {
            excelSheet.addColumn(config.getDetailItemName() + getWord("C00174"), 200 * 21);
            excelSheet.addColumn(config.getDetailItemName() + getWord("C00518"), 400 * 21);
        }

        // 管理1
        ManagementAngle ma = cond.getManagementAngleSearchConditions().get(0).getManagementAngle();
        if (ManagementAngle.NONE != ma) {
            // The heading is the word looked up for the name that ManagementAngle.getName returns
            // for this angle and company, followed by the code or name suffix.
            String maName = getWord(ManagementAngle.getName(ma, cond.getCompany()));
            excelSheet.addColumn(maName + getWord("C00174"), 200 * 21);
            excelSheet.addColumn(maName + getWord("C00518"), 400 * 21);
        }
        // 管理2
        ma = cond.getManagementAngleSearchConditions().get(1).getManagementAngle();
        if (ManagementAngle.NONE != ma) {
            String maName = getWord(ManagementAngle.getName(ma, cond.getCompany()));
            excelSheet.addColumn(maName + getWord("C00174"), 200 * 21);
            excelSheet.addColumn(maName + getWord("C00518"), 400 * 21);
        }
        // 管理3
        ma = cond.getManagementAngleSearchConditions().get(2).getManagementAngle();
        if (ManagementAngle.NONE != ma) {
            String maName = getWord(ManagementAngle.getName(ma, cond.getCompany()));
            excelSheet.addColumn(maName + getWord("C00174"), 200 * 21);
            excelSheet.addColumn(maName + getWord("C00518"), 400 * 21);
        }

        if (cond.isByCurrency()) {
            // The currency heading and the five key-currency headings below are added only in
            // by-currency mode. They match the currency cell and the five trailing cells written
            // in createReport.
            excelSheet.addColumn(getWord("C00371"), 1000 * 3);
        }

        excelSheet.addColumn(getWord("C01817"), 1000 * 6);
        excelSheet.addColumn(getWord("C00080"), 1000 * 6);
        excelSheet.addColumn(getWord("C00068"), 1000 * 6);
        excelSheet.addColumn(getWord("C01819"), 1000 * 6);
        excelSheet.addColumn(getWord("C01818"), 1000 * 6);

        if (cond.isByCurrency()) {
            // 基軸通貨
            excelSheet.addColumn(getWord("C02488"), 1000 * 6);
            excelSheet.addColumn(getWord("C01814"), 1000 * 6);
            excelSheet.addColumn(getWord("C01815"), 1000 * 6);
            excelSheet.addColumn(getWord("C10915"), 1000 * 6);
            excelSheet.addColumn(getWord("C02493"), 1000 * 6);

        }

        return excelSheet;
    }

}
