/*
 * Turns a ConvertJournalizingCheckBook into a one-sheet spreadsheet and returns its bytes.
 * getExcel runs createReport and then getBinary. createReport adds the sheet, writes the column
 * titles, and then walks every LedgerSheet's details, writing one row per detail1 entry. Optional
 * column pairs (sub item, detail item, three segments) are switched by the same PcAccountConfig
 * flags in the title pass and in the row pass, so each row's cells line up with their titles. Each
 * detail row takes its slip date and number from the most recent header-type detail seen, which is
 * kept in a local variable across the whole walk.
 */
package jp.co.zaltefen.trans2.pc.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck.ConvertJournalizingCheckBook;
import jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck.ConvertJournalizingCheckDetail;
import jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck.ConvertJournalizingCheckGetterCondition;

/**
 * 仕訳チェックリストレポート
 */
public class ConvertJournalizingCheckExcel extends TExcel {

    /**
     * コンストラクタ
     * 
     * @param lang 言語コード
     */
    public ConvertJournalizingCheckExcel(String lang) {
        super(lang);
    }

    /**
     * エクセル取得
     * 
     * @param biBean
     * @return binary
     * @throws TException
     */
    public byte[] getExcel(ConvertJournalizingCheckBook biBean) throws TException {

        // Any exception from building or serializing the report, checked or unchecked, is rethrown
        // wrapped in a TException, so callers handle a single exception type; the sheet is filled
        // before getBinary is called.
        try {
            createReport(biBean);

            return getBinary();

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * シート名
     * 
     * @return シート名
     */
    @Override
    protected String getSheetName() {
        // The sheet name is two getWord results joined in this order with no separator.
        StringBuilder sb = new StringBuilder();
        sb.append(getWord("C10312"));
        sb.append(getWord("C02784"));
        return sb.toString(); // 換算チェックリスト
    }

    /**
     * 明細データを作成する
     * 
     * @param biBean
     */
    public void createReport(ConvertJournalizingCheckBook biBean) {

        ConvertJournalizingCheckGetterCondition condition = biBean.getCondition();
        TExcelSheet sheet = addSheet(getSheetName());
        // The flags read from this config decide which optional column pairs appear. They are
        // tested again in the row loop, and both passes must use the same flags in the same order,
        // or cells shift under the wrong titles.
        PcAccountConfig pcInfo = condition.getPcAccountConfig();
        // タイトル行
        sheet.addColumn(getWord("C00599"), 4200);// 伝票日付
        sheet.addColumn(getWord("C00605"), 8400);// 伝票番号
        sheet.addColumn(getWord("C01560"), 4200);// 摘要
        sheet.addColumn(getWord("C00570"), 5000); // 部門コード
        sheet.addColumn(getWord("C10956"), 8400);// 部門名
        sheet.addColumn(getWord("C10279"), 5000);// 科目コード
        sheet.addColumn(getWord("C10281"), 8400); // 科目名称
        // Each enabled optional item adds a code column (width 5000) and a name column (width
        // 8400), titled with the configured item name followed by a suffix word. For example, with
        // sub item and segment 1 on and the rest off, there are 12 fixed columns plus 4 optional
        // ones, 16 in all.
        if (pcInfo.isUseSubItem()) {
            sheet.addColumn(pcInfo.getSubItemName() + getWord("C00174"), 5000); // 補助科目コード
            sheet.addColumn(pcInfo.getSubItemName() + getWord("C00518"), 8400); // 補助科目名称
        }
        if (pcInfo.isUseDetailItem()) {
            sheet.addColumn(pcInfo.getDetailItemName() + getWord("C00174"), 5000); // 内訳科目コード
            sheet.addColumn(pcInfo.getDetailItemName() + getWord("C00518"), 8400); // 内訳科目名称
        }
        sheet.addColumn(getWord("C00371"), 3000);// 通貨コード
        sheet.addColumn(getWord("C00080"), 6000); // 借方
        sheet.addColumn(getWord("C00068"), 6000); // 貸方
        sheet.addColumn(getWord("C10076"), 5000); // 取引先コード
        sheet.addColumn(getWord("C10080"), 8400); // 取引先名称

        if (pcInfo.isUseSegment1()) {
            // セグメント1
            sheet.addColumn(pcInfo.getSegment1Name() + getWord("C00174"), 5000); // XXXコード
            sheet.addColumn(pcInfo.getSegment1Name() + getWord("C00518"), 8400); // XXX名称
        }

        if (pcInfo.isUseSegment2()) {
            // セグメント2
            sheet.addColumn(pcInfo.getSegment2Name() + getWord("C00174"), 5000); // XXXコード
            sheet.addColumn(pcInfo.getSegment2Name() + getWord("C00518"), 8400); // XXX名称
        }

        if (pcInfo.isUseSegment3()) {
            // セグメント3
            sheet.addColumn(pcInfo.getSegment3Name() + getWord("C00174"), 5000); // XXXコード
            sheet.addColumn(pcInfo.getSegment3Name() + getWord("C00518"), 8400); // XXX名称
        }
        // データ行
        TExcelRow row = null;
        // Holds the latest header-type detail. It is declared outside both loops, so it carries
        // over from one LedgerSheet to the next. A header row must come before the first detail1
        // row, or this is still null when getSlipHeader is called on it.
        ConvertJournalizingCheckDetail slipHeaderDetail = null;
        for (LedgerSheet sheetBean : biBean.getSheet()) {
            for (LedgerSheetDetail detail : sheetBean.getDetail()) {
                // Every detail must be a ConvertJournalizingCheckDetail; any other subtype fails
                // the cast with a ClassCastException, which getExcel wraps.
                ConvertJournalizingCheckDetail dbBean = (ConvertJournalizingCheckDetail) detail;
                // ヘッダ行
                if (ConvertJournalizingCheckDetail.RowType.header == dbBean.getRowType()) {
                    // Header rows write nothing themselves; they only supply date and slip number
                    // to the detail1 rows that follow. Details of any other row type are skipped
                    // without adding a row.
                    slipHeaderDetail = dbBean;
                    // データ行１
                } else if (ConvertJournalizingCheckDetail.RowType.detail1 == dbBean.getRowType()) {
                    row = sheet.addRow();
                    // 伝票日付
                    row.addCell(slipHeaderDetail.getSlipHeader().getSWK_DEN_DATE());
                    // 伝票番号
                    row.addCell(slipHeaderDetail.getSlipHeader().getSWK_DEN_NO());
                    SWK_DTL detailSiwak = dbBean.getSlipDetail();
                    // 摘要コード
                    row.addCell(detailSiwak.getSWK_GYO_TEK_CODE());
                    // 部門コード
                    row.addCell(detailSiwak.getSWK_DEP_CODE());
                    // 部門名称
                    row.addCell(detailSiwak.getSWK_DEP_NAME());
                    // 科目コード
                    row.addCell(detailSiwak.getSWK_KMK_CODE());
                    // 科目名称
                    row.addCell(detailSiwak.getSWK_KMK_NAME());
                    if (pcInfo.isUseSubItem()) {
                        // 補助科目コード
                        row.addCell(detailSiwak.getSWK_HKM_CODE());
                        // 補助科目名称
                        row.addCell(detailSiwak.getSWK_HKM_NAME());
                    }
                    if (pcInfo.isUseDetailItem()) {
                        // 内訳科目コード
                        row.addCell(detailSiwak.getSWK_UKM_CODE());
                        // 内訳科目名称
                        row.addCell(detailSiwak.getSWK_UKM_NAME());
                    }
                    // 通貨コード
                    row.addCell(detailSiwak.getSWK_CUR_CODE(), 0);
                    // Exactly one of the debit and credit cells holds the amount, and the other
                    // gets an empty string, so both columns keep their place. For example, a line
                    // with isDR true and SWK_KIN 1000 gives 1000 under debit and a blank under
                    // credit; with isDR false the blank comes first. The amount is written with
                    // the detail's own key decimal point as the second argument.
                    if (detailSiwak.isDR()) {
                        // 借方発生金額
                        row.addCell(detailSiwak.getSWK_KIN(), dbBean.getKeyDecimalPoint());
                        // 貸方発生金額
                        row.addCell("");
                    } else {
                        // 借方発生金額
                        row.addCell("");
                        // 貸方発生金額
                        row.addCell(detailSiwak.getSWK_KIN(), dbBean.getKeyDecimalPoint());
                    }
                    // 取引先コード
                    row.addCell(detailSiwak.getSWK_TRI_CODE());
                    // 取引先名称
                    row.addCell(detailSiwak.getSWK_TRI_NAME());
                    if (pcInfo.isUseSegment1()) {
                        // セグメント1コード
                        row.addCell(detailSiwak.getSWK_KNR_CODE_1());
                        // セグメント1名称
                        row.addCell(detailSiwak.getSWK_KNR_NAME_1());
                    }
                    if (pcInfo.isUseSegment2()) {
                        // セグメント2コード
                        row.addCell(detailSiwak.getSWK_KNR_CODE_2());
                        // セグメント2名称
                        row.addCell(detailSiwak.getSWK_KNR_NAME_2());
                    }
                    if (pcInfo.isUseSegment3()) {
                        // セグメント3コード
                        row.addCell(detailSiwak.getSWK_KNR_CODE_3());
                        // セグメント3名称
                        row.addCell(detailSiwak.getSWK_KNR_NAME_3());
                    }
                }
            }
        }
    }

}
