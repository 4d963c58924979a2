/*
 * Produces a one-sheet workbook comparing each direct-method cash-flow item's current-period
 * figures with the prior period. It writes change, prior change, difference and rate, then
 * balance, prior balance, difference and rate. createReport reads the book's condition and builds
 * the sheet through createSheet, which declares twelve titled columns with widths. It works out
 * one decimal count from the condition's currency type and company. It then appends one row per
 * detail of every LedgerSheet, taking department fields from that sheet's header. Rows go through
 * TExcelSheet.addRow, so no row index is kept here, and getExcel wraps any failure in TException.
 */
package jp.co.zaltefen.trans2.pc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowBook;
import jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow.PcDirectCompareCashFlowHeader;

/**
 * 直接法比較資金繰り表Excel出力用クラス
 */
public class PcDirectCompareCashFlowExcel extends TExcel {

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public PcDirectCompareCashFlowExcel(String lang) {
        super(lang);
    }

    /**
     * 直接法比較資金繰り表Excelの取得
     * 
     * @param book
     * @return Excel
     * @throws TException
     */
    public byte[] getExcel(PcDirectCompareCashFlowBook book) throws TException {
        // Both building and getBinary sit inside the try, so cast errors and null dereferences
        // also surface as TException.
        try {
            // 作成
            createReport(book);

            return super.getBinary();

        } catch (Exception e) {
            throw new TException(e);
        }

    }

    /**
     * 帳票の作成
     * 
     * @param book
     */
    public void createReport(PcDirectCompareCashFlowBook book) {

        PcDirectCompareCashFlowGetterCondition condition = book.getCondition();

        TExcelSheet outSheet = createSheet();
        // Precision is computed once for the whole report, unlike the cash-flow builders that read
        // it per detail.
        int dec = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());

        // ヘッダーによるループ
        for (LedgerSheet bookSheet : book.getSheet()) {

            // The department code and name come from the sheet header, so every row from one
            // LedgerSheet repeats the same department.
            PcDirectCompareCashFlowHeader header = (PcDirectCompareCashFlowHeader) bookSheet.getHeader();
            List<LedgerSheetDetail> details = bookSheet.getDetail();

            // 明細によるループ
            for (int i = 0; i < details.size(); i++) {

                // Details are assumed to be PcDirectCompareCashFlowDetail; any other type fails
                // the cast.
                PcDirectCompareCashFlowDetail detail = (PcDirectCompareCashFlowDetail) details.get(i);

                // Cells fill left to right in addCell order, matching createSheet's twelve
                // addColumn calls. The two rate cells are strings, formatted with zero decimals
                // plus a percent sign, rather than amounts with dec.
                TExcelRow row = outSheet.addRow();

                // 部門コード
                row.addCell(header.getDepartmentCode());
                // 部門名称
                row.addCell(header.getDepartmentName());
                // 科目コード
                row.addCell(detail.getItemCode());
                // 科目名称
                row.addCell(detail.getItemName());
                // 増加
                row.addCell(detail.getOccur(), dec);
                // 前期_増加
                row.addCell(detail.getPreOccur(), dec);
                // 增減差異
                row.addCell(detail.getOccurDif(), dec);
                // 増減差異率
                row.addCell(NumberFormatUtil.formatNumber(detail.getOccurDifPer(), 0) + "%", 4);
                // 残高
                row.addCell(detail.getBalance(), dec);
                // 前期_残高
                row.addCell(detail.getPreBalance(), dec);
                // 残高差異
                row.addCell(detail.getBalanceDif(), dec);
                // 残高差異率
                row.addCell(NumberFormatUtil.formatNumber(detail.getBalanceDifPer(), 0) + "%", 4);

            }
        }
    }

    /**
     * シートを作成
     * 
     * @return TExcelSheet
     */
    protected TExcelSheet createSheet() {

        // The sheet is created with a single localized title word.
        TExcelSheet outSheet = super.addSheet(super.getWord("C11358"));// 直接法比較資金繰り表

        // Each addColumn pairs a title with a width. Their order fixes the position each addCell
        // in createReport lands in.
        outSheet.addColumn(super.getWord("C10058"), 4200); // 部門コード
        outSheet.addColumn(super.getWord("C10063"), 8400); // 部門表示略称
        outSheet.addColumn(super.getWord("C10045"), 4200); // 科目コード
        outSheet.addColumn(super.getWord("C10050"), 8400); // 科目表示略称
        outSheet.addColumn(super.getWord("C01799"), 8400); // 増減
        outSheet.addColumn(super.getWord("C10933"), 8400); // 前期_増減
        // The same difference and rate labels are used again for the balance group, so only
        // position tells the two groups apart.
        outSheet.addColumn(super.getWord("C01571"), 8400); // 差異
        outSheet.addColumn(super.getWord("C10907"), 4200); // 比率(%)
        outSheet.addColumn(super.getWord("C01614"), 8400); // 残高
        outSheet.addColumn(super.getWord("C10934"), 8400); // 前期_残高
        outSheet.addColumn(super.getWord("C01571"), 8400); // 差異
        outSheet.addColumn(super.getWord("C10907"), 4200); // 比率(%)

        // The caller fills rows; the sheet has titles and widths only at this point.
        return outSheet;
    }

}
