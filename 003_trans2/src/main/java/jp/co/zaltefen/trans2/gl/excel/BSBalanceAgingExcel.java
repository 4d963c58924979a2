/*
 * Exports a balance aging list to one Excel sheet and returns it as bytes. The book's condition
 * selects detail or summary mode, which sets the sheet title and decides whether four slip and
 * invoice columns are added. The row loop checks the same mode, so cells stay lined up with the
 * headers. Rows come from every ledger sheet in the book in order, with each detail combining its
 * sheet header's department and account fields with its own customer and amount fields. Amounts
 * are written twice: once with the detail's own decimal places and once with the key currency's.
 */
package jp.co.zaltefen.trans2.gl.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingBook;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingHeader;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 残高エイジングリスト EXCEL出力ビジネスクラス
 */
public class BSBalanceAgingExcel extends TExcel {

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     */
    public BSBalanceAgingExcel(String lang) {
        super(lang);
    }

    /**
     * 帳票用Excelファイルを作成し、バイナリデータで返す
     * 
     * @param book 印刷データ
     * @return Excel
     * @throws TException
     */
    public byte[] getExcel(BSBalanceAgingBook book) throws TException {
        // Any exception while building or serializing the workbook is rethrown wrapped in
        // TException.
        try {
            createReport(book);
            return getBinary();
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 帳票を編集する
     * 
     * @param book 印刷データ
     */
    public void createReport(BSBalanceAgingBook book) {

        BSBalanceAgingCondition searchCondition = book.getCondition();

        TExcelSheet sheet = null;
        // Any book type other than DETAIL is treated as the summary layout.
        if (searchCondition.getBookType() == BSBalanceAgingCondition.BookType.DETAIL) {
            // 残高エイジングリスト（明細）
            sheet = addSheet(getWord("CAG047"));
        } else {
            // 残高エイジングリスト（集計）
            sheet = addSheet(getWord("CAG046"));
        }

        sheet.addColumn(getWord("CAG014"), 4200);// 部門コード
        sheet.addColumn(getWord("CAG015"), 8400);// 部門名
        sheet.addColumn(getWord("CAG049"), 4200);// 科目コード
        sheet.addColumn(getWord("CAG050"), 8400);// 科目名
        sheet.addColumn(getWord("CAG042"), 4200);// 得意先コード
        sheet.addColumn(getWord("CAG043"), 8400);// 得意先名
        sheet.addColumn(getWord("CAG044"), 8400);// 営業所
        sheet.addColumn(getWord("CAG008"), 3600);// 通貨
        // Summary mode gives 8 + 12 = 20 columns. Detail mode inserts four more before the amount
        // columns, for 24.
        if (searchCondition.getBookType() == BSBalanceAgingCondition.BookType.DETAIL) {
            // 明細表示のみ
            sheet.addColumn(getWord("CAG026"), 6000);// 伝票番号
            sheet.addColumn(getWord("CAG027"), 6000);// 伝票日付
            sheet.addColumn(getWord("CAG028"), 6000);// 請求書番号
            sheet.addColumn(getWord("CAG029"), 6000);// 請求年月日
        }
        // These are two blocks of six amount columns. The first block is filled from the detail's
        // local-currency amounts and the second from its key-currency amounts, in the same bucket
        // order.
        sheet.addColumn(getWord("CAG031"), 6000);// 当初残高
        sheet.addColumn(getWord("CAG037"), 6000);// 15日以内
        sheet.addColumn(getWord("CAG038"), 6000);// 16～30日
        sheet.addColumn(getWord("CAG039"), 6000);// 31～60日
        sheet.addColumn(getWord("CAG040"), 6000);// 61～90日
        sheet.addColumn(getWord("CAG041"), 6000);// 91～
        sheet.addColumn(getWord("CAG030"), 6000);// 当初残高
        sheet.addColumn(getWord("CAG032"), 6000);// 15日以内
        sheet.addColumn(getWord("CAG033"), 6000);// 16～30日
        sheet.addColumn(getWord("CAG034"), 6000);// 31～60日
        sheet.addColumn(getWord("CAG035"), 6000);// 61～90日
        sheet.addColumn(getWord("CAG036"), 6000);// 91～

        // The key currency's decimal point formats the second amount block on every row, while the
        // first block uses each detail's own decimal point.
        Currency keyCurrency = searchCondition.getCompany().getAccountConfig().getKeyCurrency();

        // 明細部分（Balanceの出力順に従う）
        for (LedgerSheet balanceSheet : book.getSheet()) {
            // Each ledger sheet header in the book is cast to BSBalanceAgingHeader, so a header of
            // any other type throws ClassCastException.
            BSBalanceAgingHeader header = (BSBalanceAgingHeader) balanceSheet.getHeader();

            for (int i = 0; i < balanceSheet.getDetail().size(); i++) {
                BSBalanceAgingDetail detailDto = (BSBalanceAgingDetail) balanceSheet.getDetail().get(i);
                // Details of row type KMKSUM are skipped. For example, a sheet with three details,
                // one of them KMKSUM, produces two rows.
                if (detailDto.getRowType() == BSBalanceAgingDetail.RowType.KMKSUM) {
                    continue;
                }

                TExcelRow row = sheet.addRow();

                // Department and account values come from the sheet header and repeat on each row
                // produced from that sheet.
                row.addCell(header.getDepartmentCode());// 部門コード
                row.addCell(header.getDepartmentName());// 部門名
                row.addCell(header.getKmkCode());// 科目コード
                row.addCell(header.getKmkName());// 科目名
                row.addCell(detailDto.getCustomerCode());// 取引先コード
                row.addCell(detailDto.getCustomerName());// 取引先名
                row.addCell(detailDto.getOfficeName());// 営業所
                row.addCell(detailDto.getCurrencyCode(), 0);// 通貨
                if (searchCondition.getBookType() == BSBalanceAgingCondition.BookType.DETAIL) {
                    // 明細表示のみ
                    row.addCell(detailDto.getDenNo());// 伝票番号
                    // Dates are written as strings formatted by DateUtil.toYMDString rather than
                    // as date values.
                    row.addCell(DateUtil.toYMDString(detailDto.getDenDate()), 0);// 伝票日付
                    row.addCell(detailDto.getSeiNo());// 請求書番号
                    row.addCell(DateUtil.toYMDString(detailDto.getSeiDate()), 0);// 請求年月日
                }
                // ---- 現地通貨 ----
                // 当初残高
                row.addCell(detailDto.getBalanceInSum(), detailDto.getDecimalPoint());
                // 15日以内
                row.addCell(detailDto.getBalanceIn0_15(), detailDto.getDecimalPoint());
                // 16～30日
                row.addCell(detailDto.getBalanceIn16_30(), detailDto.getDecimalPoint());
                // 31～60日
                row.addCell(detailDto.getBalanceIn31_60(), detailDto.getDecimalPoint());
                // 61～90日
                row.addCell(detailDto.getBalanceIn61_90(), detailDto.getDecimalPoint());
                // 91～
                row.addCell(detailDto.getBalanceIn91_(), detailDto.getDecimalPoint());
                // ---- 基軸通貨 ----
                // 当初残高
                row.addCell(detailDto.getBalanceSum(), keyCurrency.getDecimalPoint());
                // 15日以内
                row.addCell(detailDto.getBalance0_15(), keyCurrency.getDecimalPoint());
                // 16～30日
                row.addCell(detailDto.getBalance16_30(), keyCurrency.getDecimalPoint());
                // 31～60日
                row.addCell(detailDto.getBalance31_60(), keyCurrency.getDecimalPoint());
                // 61～90日
                row.addCell(detailDto.getBalance61_90(), keyCurrency.getDecimalPoint());
                // 91～
                row.addCell(detailDto.getBalance91_(), keyCurrency.getDecimalPoint());
            }
        }
    }
}
