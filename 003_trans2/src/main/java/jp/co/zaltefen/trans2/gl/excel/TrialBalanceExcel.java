/*
 * Builds a one-sheet trial balance spreadsheet from a trial balance book and returns it as bytes.
 * createReport first defines the columns from the search condition: up to three management angles,
 * the item level, and whether totals are split by currency. It then writes each ledger sheet's
 * rows, repeating the same checks per row so cells stay under their headers. Account rows take
 * their figures from the detail itself, while key-currency rows also copy figures from the row
 * just before them. getExcel builds the report before reading the binary from the base class.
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
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceBook;
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceDetail;
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 試算表Excelフォーマットクラス
 */
public class TrialBalanceExcel extends TExcel {

    /**
     * @param lang
     */
    public TrialBalanceExcel(String lang) {
        super(lang);
    }

    /**
     * Excelイメージバイナリ取得 複数シート
     * 
     * @param ledgerBook
     * @return 帳票
     * @throws TException
     */
    public byte[] getExcel(TrialBalanceBook ledgerBook) throws TException {
        try {
            // The report must be built before getBinary is read; any exception raised while
            // building, such as an index or cast error from the lists read below, is rethrown as
            // TException.
            createReport(ledgerBook);
            return getBinary();
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 帳票生成
     * 
     * @param book データソース
     */
    public void createReport(TrialBalanceBook book) {

        // 条件
        TrialBalanceGetterCondition condition = book.getCondition();

        // シート作成
        TExcelSheet sheet = addSheet(getWord("C01906"));

        // 手差しカラム定義

        sheet.addColumn(getWord("C00698"), 4200); // コード
        sheet.addColumn(getWord("C00723"), 8400); // 名称

        // 管理項目
        if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions()
            .get(0).getManagementAngle()) {
            // The first three entries of the management angle list are read by index, so the list
            // must hold at least three; each entry that is not NONE adds a code and a name column,
            // captioned with the angle's name looked up for the company and then translated.
            String tmp = getWord(ManagementAngle.getName(condition
                .getManagementAngleSearchConditions().get(0).getManagementAngle(), condition.getCompany()));
            sheet.addColumn(tmp + getWord("C00174"), 4200); // コード
            sheet.addColumn(tmp + getWord("C00518"), 8400); // 名称
        }

        if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions()
            .get(1).getManagementAngle()) {
            String tmp = getWord(ManagementAngle.getName(condition
                .getManagementAngleSearchConditions().get(1).getManagementAngle(), condition.getCompany()));
            sheet.addColumn(tmp + getWord("C00174"), 4200); // コード
            sheet.addColumn(tmp + getWord("C00518"), 8400); // 名称
        }

        if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions()
            .get(2).getManagementAngle()) {
            String tmp = getWord(ManagementAngle.getName(condition
                .getManagementAngleSearchConditions().get(2).getManagementAngle(), condition.getCompany()));
            sheet.addColumn(tmp + getWord("C00174"), 4200); // コード
            sheet.addColumn(tmp + getWord("C00518"), 8400); // 名称
        }

        // 勘定科目設定マスタ取得
        AccountConfig config = condition.getCompany().getAccountConfig();

        // Account columns follow the same level rule as the other ledgers: ITEM gives only the
        // item pair, any other level adds the sub-item pair, and DETAILITEM adds the detail pair
        // too.
        sheet.addColumn(config.getItemName() + getWord("C00174"), 4200); // コード
        sheet.addColumn(config.getItemName() + getWord("C00518"), 8400); // 名称
        if (ItemLevel.ITEM != condition.getItemLevel()) {
            sheet.addColumn(config.getSubItemName() + getWord("C00174"), 4200); // コード
            sheet.addColumn(config.getSubItemName() + getWord("C00518"), 8400); // 名称
        }
        if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
            sheet.addColumn(config.getDetailItemName() + getWord("C00174"), 4200); // コード
            sheet.addColumn(config.getDetailItemName() + getWord("C00518"), 8400); // 名称
        }

        // With per-currency totals one currency column goes before the five amounts and five
        // key-currency columns follow them; for example one angle set, a level that is neither
        // ITEM nor DETAILITEM, and per-currency totals give 2 + 2 + 4 + 1 + 5 + 5 = 19 columns.
        if (condition.isByCurrency()) {
            // 通貨単位ごと
            sheet.addColumn(getWord("C00371"), 3000); // 通貨
        }
        sheet.addColumn(getWord("C01817"), 6000); // 前期繰越
        sheet.addColumn(getWord("C00080"), 6000); // 借方
        sheet.addColumn(getWord("C00068"), 6000); // 貸方
        sheet.addColumn(getWord("C01819"), 6000); // 発生
        sheet.addColumn(getWord("C01818"), 6000); // 残高

        // These five captions exist only in per-currency mode; account rows fill them with blanks
        // and key-currency rows with the previous row's values.
        if (condition.isByCurrency()) {
            sheet.addColumn(getWord("C02488"), 6000); // 計上通貨
            sheet.addColumn(getWord("C01814"), 6000); // 計上前期繰越
            sheet.addColumn(getWord("C01815"), 6000); // 計上借方
            sheet.addColumn(getWord("C10915"), 6000); // 計上貸方
            sheet.addColumn(getWord("C02493"), 6000); // 計上残高
        }

        // 小数点以下桁数
        int decimal = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

        // All ledger sheets in the book are written into the single spreadsheet sheet created
        // above, and each repeats its header's department and angle values on every row.
        for (LedgerSheet ledgerSheet : book.getSheet()) {
            // Each sheet's header must be a trial balance header and each detail a trial balance
            // detail, or the casts throw and getExcel reports a TException.
            TrialBalanceHeader header = (TrialBalanceHeader) ledgerSheet.getHeader();

            List<LedgerSheetDetail> details = ledgerSheet.getDetail();

            // An indexed loop is used because key-currency rows need the detail at index i - 1.
            for (int i = 0; i < details.size(); i++) {

                TrialBalanceDetail detail = (TrialBalanceDetail) details.get(i);

                // Only item, sub-item and detail-item rows and key-currency rows produce output;
                // rows of any other type are skipped.
                if (TrialBalanceDetail.RowType.Item == detail.getRowType()
                    || TrialBalanceDetail.RowType.SubItem == detail.getRowType()
                    || TrialBalanceDetail.RowType.DetailItem == detail.getRowType()) {

                    TExcelRow excelRow = sheet.addRow();

                    excelRow.addCell(header.getDepartmentCode()); // コード
                    excelRow.addCell(header.getDepartmentName());// 名称

                    // These angle checks repeat the column checks in the same order; if either
                    // side changes alone, every following cell shifts under the wrong header.
                    if (ManagementAngle.NONE != condition
                        .getManagementAngleSearchConditions().get(0).getManagementAngle()) {
                        excelRow.addCell(header.getManagementAngle1Code()); // コード
                        excelRow.addCell(header.getManagementAngle1Name()); // 名称
                    }

                    if (ManagementAngle.NONE != condition
                        .getManagementAngleSearchConditions().get(1).getManagementAngle()) {
                        excelRow.addCell(header.getManagementAngle2Code()); // コード
                        excelRow.addCell(header.getManagementAngle2Name()); // 名称
                    }

                    if (ManagementAngle.NONE != condition
                        .getManagementAngleSearchConditions().get(2).getManagementAngle()) {
                        excelRow.addCell(header.getManagementAngle3Code()); // コード
                        excelRow.addCell(header.getManagementAngle3Name()); // 名称
                    }

                    excelRow.addCell(detail.getItemCode()); // 勘定科目コード
                    excelRow.addCell(detail.getItemName()); // 勘定科目名
                    if (ItemLevel.ITEM != condition.getItemLevel()) {
                        excelRow.addCell(detail.getSubItemCode()); // 補助科目コード
                        excelRow.addCell(detail.getSubItemName()); // 補助科目名
                    }
                    if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
                        excelRow.addCell(detail.getDetailItemCode()); // 内訳科目コード
                        excelRow.addCell(detail.getDetailItemName()); // 内訳科目名
                    }

                    if (condition.isByCurrency()) {
                        // 通貨単位ごと
                        excelRow.addCell(detail.getCurrencyCode()); // 通貨
                    }

                    // The row's amounts are written with the report-wide decimal count computed
                    // from the condition's currency type and company before the loop.
                    excelRow.addCell(detail.getPreviousBalance(), decimal); // 前期繰越
                    excelRow.addCell(detail.getDebit(), decimal); // 借方
                    excelRow.addCell(detail.getCredit(), decimal); // 貸方
                    excelRow.addCell(detail.getOccur(), decimal); // 発生
                    excelRow.addCell(detail.getBalance(), decimal); // 残高

                    // Account rows carry no key-currency figures, so five empty cells keep the row
                    // as wide as the header when per-currency totals are on.
                    if (condition.isByCurrency()) {
                        excelRow.addCell(""); // 計上通貨
                        excelRow.addCell(""); // 前期繰越
                        excelRow.addCell(""); // 計上借方
                        excelRow.addCell(""); // 計上貸方
                        excelRow.addCell(""); // 計上残高
                    }

                } else if (TrialBalanceDetail.RowType.KeyCurrency == detail.getRowType()) {

                    // A key-currency row reads the previous detail as the source of its
                    // key-currency figures, so it must never be the first row of a sheet: at i = 0
                    // get(-1) throws, and that exception surfaces from getExcel as TException.
                    TExcelRow excelRow = sheet.addRow();

                    // 直前の行（計上通貨の値）
                    TrialBalanceDetail masterDetail = (TrialBalanceDetail) details.get(i - 1);

                    excelRow.addCell(header.getDepartmentCode()); // コード
                    excelRow.addCell(header.getDepartmentName());// 名称

                    if (ManagementAngle.NONE != condition
                        .getManagementAngleSearchConditions().get(0).getManagementAngle()) {
                        excelRow.addCell(header.getManagementAngle1Code()); // コード
                        excelRow.addCell(header.getManagementAngle1Name()); // 名称
                    }

                    if (ManagementAngle.NONE != condition
                        .getManagementAngleSearchConditions().get(1).getManagementAngle()) {
                        excelRow.addCell(header.getManagementAngle2Code()); // コード
                        excelRow.addCell(header.getManagementAngle2Name()); // 名称
                    }

                    if (ManagementAngle.NONE != condition
                        .getManagementAngleSearchConditions().get(2).getManagementAngle()) {
                        excelRow.addCell(header.getManagementAngle3Code()); // コード
                        excelRow.addCell(header.getManagementAngle3Name()); // 名称
                    }

                    excelRow.addCell(detail.getItemCode()); // 勘定科目コード
                    excelRow.addCell(detail.getItemName()); // 勘定科目名
                    if (ItemLevel.ITEM != condition.getItemLevel()) {
                        excelRow.addCell(detail.getSubItemCode()); // 補助科目コード
                        excelRow.addCell(detail.getSubItemName()); // 補助科目名
                    }
                    if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
                        excelRow.addCell(detail.getDetailItemCode()); // 内訳科目コード
                        excelRow.addCell(detail.getDetailItemName()); // 内訳科目名
                    }

                    // Up to this point the row holds the same cells in the same order as an
                    // account row; only the trailing key-currency block differs.
                    if (condition.isByCurrency()) {
                        // 通貨単位ごと
                        excelRow.addCell(detail.getCurrencyCode()); // 通貨
                    }

                    excelRow.addCell(detail.getPreviousBalance(), decimal); // 前期繰越
                    excelRow.addCell(detail.getDebit(), decimal); // 借方
                    excelRow.addCell(detail.getCredit(), decimal); // 貸方
                    excelRow.addCell(detail.getOccur(), decimal); // 発生
                    excelRow.addCell(detail.getBalance(), decimal); // 残高

                    // The preceding row's currency code and four amounts fill the key-currency
                    // columns. Each amount is
                    // formatted with that row's own decimal places, not the report-wide value.
                    excelRow.addCell(masterDetail.getCurrencyCode()); // 計上通貨
                    excelRow.addCell(masterDetail.getPreviousBalance(), masterDetail.getDecimalPoint()); // 前期繰越
                    excelRow.addCell(masterDetail.getDebit(), masterDetail.getDecimalPoint()); // 借方
                    excelRow.addCell(masterDetail.getCredit(), masterDetail.getDecimalPoint()); // 貸方
                    excelRow.addCell(masterDetail.getBalance(), masterDetail.getDecimalPoint()); // 残高

                }

            }

        }
    }

}
