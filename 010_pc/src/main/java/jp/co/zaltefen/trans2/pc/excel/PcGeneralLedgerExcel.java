/*
 * Builds a one-sheet general-ledger workbook with one row per ledger entry and returns it as
 * bytes. createReport reads the condition and picks the currency whose decimal point formats all
 * amounts. It names the sheet by item level and declares the columns, then appends rows for each
 * LedgerSheet's details. The account code and name columns come first. Sub-item and detail-item
 * columns are inserted only at some item levels, and both the column setup and each row follow the
 * same two level checks. getExcel wraps failures in TException.
 */
package jp.co.zaltefen.trans2.pc.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerBook;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerHeader;

/**
 * 総勘定元帳のExcel出力用Builderクラス
 */
public class PcGeneralLedgerExcel extends TExcel {

    /**
     * @param lang
     */
    public PcGeneralLedgerExcel(String lang) {
        super(lang);
    }

    /**
     * Excel取得
     * 
     * @param book
     * @return Excel
     * @throws TException
     */
    public byte[] getExcel(PcGeneralLedgerBook book) throws TException {

        // Exceptions from createReport, which is declared to throw Exception, and from
        // serialization are all rethrown as TException.
        try {
            // 作成
            createReport(book);

            return super.getBinary();

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * Excel作成
     * 
     * @param book
     * @throws Exception
     */
    public void createReport(PcGeneralLedgerBook book) throws Exception {

        // 取得条件の取得
        PcGeneralLedgerGetterCondition condition = book.getCondition();
        // The account config supplies both candidate currencies.
        AccountConfig ac = condition.getCompany().getAccountConfig();
        PcAccountConfig pcConfig = condition.getPcAccountConfig();
        // Key currency is the default; only CurrencyType.FUNCTIONAL switches to the functional
        // currency. The chosen currency's decimal point is used for debit, credit and balance.
        Currency keyCurrency = ac.getKeyCurrency();
        if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
            keyCurrency = ac.getFunctionalCurrency();
        }

        // Excelの取得
        TExcelSheet outSheet = super.addSheet(getTitleName(condition));
        // Titles are built by joining a label with a code-or-name suffix word.
        outSheet.addColumn(super.getWord("C10066") + super.getWord("C00174"), 4200); // 科目コード
        outSheet.addColumn(super.getWord("C10066") + super.getWord("C00518"), 8400); // 科目名称
        // At ITEM only the account columns appear. At DETAILITEM both blocks run. Any other level
        // adds the sub-item pair only. With the 15 fixed columns below, ITEM gives 17 columns and
        // DETAILITEM gives 21.
        if (ItemLevel.ITEM != condition.getItemLevel()) {
            // Sub-item and detail-item titles start with names taken from the company's
            // PcAccountConfig rather than fixed words.
            outSheet.addColumn(pcConfig.getSubItemName() + super.getWord("C00174"), 4200); // 補助科目コード
            outSheet.addColumn(pcConfig.getSubItemName() + super.getWord("C00518"), 8400); // 補助科目名称
        }
        if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
            outSheet.addColumn(pcConfig.getDetailItemName() + super.getWord("C00174"), 4200); // 内訳科目コード
            outSheet.addColumn(pcConfig.getDetailItemName() + super.getWord("C00518"), 8400); // 内訳科目名称
        }
        outSheet.addColumn(super.getWord("C00599"), 4200); // 計上日付
        outSheet.addColumn(super.getWord("C00605"), 4200); // 伝票番号
        outSheet.addColumn(super.getWord("C00570"), 4200); // 会社コード
        outSheet.addColumn(super.getWord("C10956"), 8400); // 会社略称
        outSheet.addColumn(super.getWord("C10897"), 4200); // 相手科目コード
        outSheet.addColumn(super.getWord("C10963"), 8400); // 相手科目略称
        outSheet.addColumn(super.getWord("C10076"), 4600); // 顧客コード
        outSheet.addColumn(super.getWord("C10080"), 8400); // 顧客略称
        outSheet.addColumn(super.getWord("C00080"), 6000); // 借方
        outSheet.addColumn(super.getWord("C00068"), 6000); // 貸方
        outSheet.addColumn(super.getWord("C00199"), 6000); // 残高
        outSheet.addColumn(super.getWord("C01560"), 4200); // 摘要コード
        outSheet.addColumn(super.getWord("C00119"), 16800); // 摘要
        outSheet.addColumn(super.getWord("C11359"), 4200); // 消伝区分正式名称
        // 42000 is about 164 characters in POI's 1/256-character units, the widest column here.
        outSheet.addColumn(super.getWord("C11360"), 42000); // 消込伝票番号

        for (LedgerSheet bookSheet : book.getSheet()) {

            // Excelのヘッダ情報の作成
            PcGeneralLedgerHeader header = (PcGeneralLedgerHeader) bookSheet.getHeader();

            for (LedgerSheetDetail detailRow : bookSheet.getDetail()) {
                // Every detail is assumed to be a PcGeneralLedgerDetail.
                PcGeneralLedgerDetail bean = (PcGeneralLedgerDetail) detailRow;

                // addRow appends below the previous row, so rows from all LedgerSheets stack in
                // one worksheet.
                TExcelRow row = outSheet.addRow();

                row.addCell(header.getItemCode());
                row.addCell(header.getItemName());
                // These checks must mirror the column setup exactly, or every later cell shifts
                // under the wrong title.
                if (ItemLevel.ITEM != condition.getItemLevel()) {
                    row.addCell(header.getSubItemCode());
                    row.addCell(header.getSubItemName());
                }
                if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
                    row.addCell(header.getDetailItemCode());
                    row.addCell(header.getDetailItemName());
                }
                row.addCell(bean.getSlipDate());
                row.addCell(bean.getSlipNo());
                row.addCell(bean.getCompanyCode());
                row.addCell(bean.getCompanyName());
                row.addCell(bean.getOtherItemCode());
                row.addCell(bean.getOtherItemName());
                row.addCell(bean.getCustomerCode());
                row.addCell(bean.getCustomerName());
                // The three amounts share keyCurrency's precision, chosen once before the loop.
                row.addCell(bean.getDebitAmount(), keyCurrency.getDecimalPoint());
                row.addCell(bean.getCreditAmount(), keyCurrency.getDecimalPoint());
                row.addCell(bean.getBalance(), keyCurrency.getDecimalPoint());
                row.addCell(bean.getRemarkCode());
                row.addCell(bean.getRemark());
                row.addCell(bean.getSwkKbnName());
                // The last cell matches the last declared column.
                row.addCell(bean.getKesiDenNoList());
            }

        }

    }

    /**
     * Sheetの名前を取得する
     * 
     * @param condition
     * @return Sheetの名前
     */
    protected String getTitleName(PcGeneralLedgerGetterCondition condition) {
        // 集計単位が科目の場合
        if (ItemLevel.ITEM == condition.getItemLevel()) {
            // Only ITEM gets this title word. Every other level, including a null level, falls
            // through to the second.
            return super.getWord("C11361");
        }

        return super.getWord("C11362");
    }

}
