/*
 * Builds a spreadsheet of foreign-currency revaluation results from an evaluation book and returns
 * it as bytes. getExcel calls createReport and then the base class's getBinary. createReport first
 * calls createSheet to lay down the column headings, then walks each ledger sheet's detail list.
 * For each detail row of type DetailLower it writes one spreadsheet row, mixing values from the
 * sheet header, that row, and the detail entry just before it. Both methods check the same
 * account-configuration flags in the same order, so the cells line up with the headings.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationBook;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationDetail;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationGetterCondition;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 外貨評価替エクセル作成
 */
public class EvaluationGetterExcel extends TExcel {

    /**
     * コンストラクタ
     * 
     * @param lang 言語コード
     */
    public EvaluationGetterExcel(String lang) {
        super(lang);
    }

    /**
     * エクセル作成
     * 
     * @param book
     * @return エクセルのバイナリ
     * @throws TException
     */
    public byte[] getExcel(EvaluationBook book) throws TException {
        try {
            // The report has to be filled before getBinary serialises the workbook, so these two
            // calls must stay in this order.
            createReport(book);
            return getBinary();
        } catch (Exception e) {
            // Any exception is wrapped, checked or unchecked. This includes a ClassCastException
            // from the casts in createReport or an IndexOutOfBoundsException from its previous-row
            // lookup.
            throw new TException(e);
        }

    }

    /**
     * 帳票データ作成
     * 
     * @param book
     */
    public void createReport(EvaluationBook book) {

        // シート作成
        TExcelSheet sheet = createSheet(book);

        // 会社設定
        AccountConfig ac = book.getCondition().getCompany().getAccountConfig();
        // 条件
        EvaluationGetterCondition condition = book.getCondition();

        // 通貨マスタを会社設定から取得
        Currency currency = ac.getCurrency(condition.getCurrencyType());

        // シート
        for (LedgerSheet bookSheet : book.getSheet()) {

            // Assumes every sheet header in the book is an EvaluationHeader. Its item, sub-item
            // and detail-item values are repeated on every output row of this sheet.
            EvaluationHeader header = (EvaluationHeader) bookSheet.getHeader();
            List<LedgerSheetDetail> detail = bookSheet.getDetail();

            // An index loop is used instead of for-each because each output row also reads the
            // entry at i - 1.
            for (int i = 0; i < detail.size(); i++) {
                EvaluationDetail row = (EvaluationDetail) detail.get(i);

                // Only DetailLower entries produce output. Other entries are skipped, but the one
                // just before a DetailLower entry still supplies part of its data.
                if (EvaluationDetail.RowType.DetailLower == row.getRowType()) {
                    TExcelRow newRow = sheet.addRow();

                    // Precondition: a DetailLower entry must never be first in the list. At i = 0,
                    // get(-1) throws, and getExcel turns that into a TException.
                    EvaluationDetail preRow = (EvaluationDetail) detail.get(i - 1);

                    newRow.addCell(header.getItemCode());
                    newRow.addCell(header.getItemName());
                    newRow.addCell(header.getSubItemCode());
                    newRow.addCell(header.getSubItemName());
                    // The detail-item pair is written only when the company uses detail items,
                    // matching the same check in createSheet.
                    if (ac.isUseDetailItem()) {
                        newRow.addCell(header.getDetailItemCode());
                        newRow.addCell(header.getDetailItemName());
                    }

                    // 部門
                    newRow.addCell(preRow.getDepartmentCode());
                    // Department comes from the previous entry, while customer and employee below
                    // come from the current one.
                    newRow.addCell(preRow.getDepartmentName());
                    // 取引先
                    newRow.addCell(row.getCustomerCode());
                    newRow.addCell(row.getCustomerName());
                    // 社員
                    newRow.addCell(row.getEmployeeCode());
                    newRow.addCell(row.getEmployeeName());
                    // 管理1
                    if (ac.isUseManagement1()) {
                        // The odd-numbered management pairs (1, 3, 5) are read from the previous
                        // entry. The even ones (2, 4, 6) are read from the current entry.
                        newRow.addCell(preRow.getManagement1Code());
                        newRow.addCell(preRow.getManagement1Name());
                    }
                    // 管理2
                    if (ac.isUseManagement2()) {
                        newRow.addCell(row.getManagement2Code());
                        newRow.addCell(row.getManagement2Name());
                    }
                    // 管理3
                    if (ac.isUseManagement3()) {
                        newRow.addCell(preRow.getManagement3Code());
                        newRow.addCell(preRow.getManagement3Name());
                    }
                    // 管理4
                    if (ac.isUseManagement4()) {
                        newRow.addCell(row.getManagement4Code());
                        newRow.addCell(row.getManagement4Name());
                    }
                    // 管理5
                    if (ac.isUseManagement5()) {
                        newRow.addCell(preRow.getManagement5Code());
                        newRow.addCell(preRow.getManagement5Name());
                    }
                    // 管理6
                    if (ac.isUseManagement6()) {
                        // After the management pairs, seven cells follow. Currency code is written
                        // with scale 0 and rate with 4. The foreign balance uses the row's own
                        // decimal point. The before and after key balances, loss and gain use the
                        // decimal point of the currency found from the condition's currency type.
                        newRow.addCell(row.getManagement6Code());
                        newRow.addCell(row.getManagement6Name());
                    }

                    // 通貨
                    newRow.addCell(preRow.getCurrencyCode(), 0);

                    // レート
                    newRow.addCell(row.getRate(), 4);

                    // 外貨残高
                    newRow.addCell(row.getForeignBalance(), row.getDecimalPoint());

                    // 基軸前残高
                    newRow.addCell(row.getBeforeKeyBalance(), currency.getDecimalPoint());

                    // 基軸後残高
                    newRow.addCell(row.getAfterKeyBalance(), currency.getDecimalPoint());

                    // 評価損
                    newRow.addCell(row.getExchangeLoss(), currency.getDecimalPoint());

                    // 評価益
                    newRow.addCell(row.getExchangeGain(), currency.getDecimalPoint());
                }
            }
        }
    }

    /**
     * シート作成
     * 
     * @param book
     * @return TExcelSheet
     */
    private TExcelSheet createSheet(EvaluationBook book) {

        // One sheet is added, named by a word lookup. createReport appends every data row to it.
        TExcelSheet sheet = addSheet(getWord("C02420"));

        // 会社設定
        AccountConfig ac = book.getCondition().getCompany().getAccountConfig();

        // 科目
        sheet.addColumn(getWord(ac.getItemName()) + getWord("C00174"), 4200);
        // Each item gets a code column of width 4200 and a name column of width 8400. The heading
        // is the configured label's word plus a suffix word, in the same order the row cells are
        // written.
        sheet.addColumn(getWord(ac.getItemName()) + getWord("C00518"), 8400);
        // 補助科目
        sheet.addColumn(getWord(ac.getSubItemName()) + getWord("C00174"), 4200);
        sheet.addColumn(getWord(ac.getSubItemName()) + getWord("C00518"), 8400);
        // 内訳科目
        if (ac.isUseDetailItem()) {
            // This is the same flag createReport checks before writing the detail-item cells.
            // Changing one check without the other shifts every later column.
            sheet.addColumn(getWord(ac.getDetailItemName()) + getWord("C00174"), 4200);
            sheet.addColumn(getWord(ac.getDetailItemName()) + getWord("C00518"), 8400);
        }

        // 部門
        sheet.addColumn(getWord("C03679"), 4200); // 部門コード
        // Department, customer and employee column pairs are always present, matching the
        // unconditional cells in createReport.
        sheet.addColumn(getWord("C00723"), 8400); // 部門名称
        // 取引先
        sheet.addColumn(getWord("C00786"), 4200); // 取引先コード
        sheet.addColumn(getWord("C00830"), 8400); // 取引先名称

        // 社員
        sheet.addColumn(getWord("C00697"), 4200); // 社員コード
        sheet.addColumn(getWord("C00807"), 8400); // 社員名称

        // 管理1
        if (ac.isUseManagement1()) {
            // Management pairs 1 to 6 follow in ascending order, each behind the same flag used
            // when the row cells are written.
            sheet.addColumn(getWord(ac.getManagement1Name()) + getWord("C00174"), 4200);
            sheet.addColumn(getWord(ac.getManagement1Name()) + getWord("C00518"), 8400);
        }
        // 管理2
        if (ac.isUseManagement2()) {
            sheet.addColumn(getWord(ac.getManagement2Name()) + getWord("C00174"), 4200);
            sheet.addColumn(getWord(ac.getManagement2Name()) + getWord("C00518"), 8400);
        }
        // 管理3
        if (ac.isUseManagement3()) {
            sheet.addColumn(getWord(ac.getManagement3Name()) + getWord("C00174"), 4200);
            sheet.addColumn(getWord(ac.getManagement3Name()) + getWord("C00518"), 8400);
        }
        // 管理4
        if (ac.isUseManagement4()) {
            sheet.addColumn(getWord(ac.getManagement4Name()) + getWord("C00174"), 4200);
            sheet.addColumn(getWord(ac.getManagement4Name()) + getWord("C00518"), 8400);
        }
        // 管理5
        if (ac.isUseManagement5()) {
            sheet.addColumn(getWord(ac.getManagement5Name()) + getWord("C00174"), 4200);
            sheet.addColumn(getWord(ac.getManagement5Name()) + getWord("C00518"), 8400);
        }
        // 管理6
        if (ac.isUseManagement6()) {
            sheet.addColumn(getWord(ac.getManagement6Name()) + getWord("C00174"), 4200);
            sheet.addColumn(getWord(ac.getManagement6Name()) + getWord("C00518"), 8400);
        }

        // These seven trailing columns match, one for one, the seven trailing cells written for
        // each DetailLower row.
        sheet.addColumn(getWord("C00371"), 3600); // 通貨
        sheet.addColumn(getWord("C00556"), 4200); // ﾚｰﾄ
        sheet.addColumn(getWord("C01778"), 6000); // 外貨残高
        sheet.addColumn(getWord("C10944"), 6000); // 基軸前残高
        sheet.addColumn(getWord("C10945"), 6000); // 基軸後残高
        sheet.addColumn(getWord("C01782"), 6000); // 評価損
        sheet.addColumn(getWord("C01783"), 6000); // 評価益

        // The returned sheet holds only headings. createReport adds one row to it per DetailLower
        // entry.
        return sheet;
    }
}
