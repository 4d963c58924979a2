/*
 * Turns a JournalizingCheckBook into a one-sheet spreadsheet and returns its bytes: getExcel runs
 * createReport and then getBinary. createReport writes the column titles, then reads each
 * LedgerSheet's JournalizingCheckHeader and walks that sheet's details, writing one row per
 * detail1 entry. Each row combines three sources: the sheet header (a tek_kbn value and its name),
 * the most recent header-type detail (slip date, number, and PC_TEK code and name), and the line's
 * own SWK_DTL. Optional column pairs depend on the same PcAccountConfig flags in both the title
 * pass and the row pass.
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
import jp.co.zaltefen.trans2.pc.model.journalizingcheck.JournalizingCheckBook;
import jp.co.zaltefen.trans2.pc.model.journalizingcheck.JournalizingCheckDetail;
import jp.co.zaltefen.trans2.pc.model.journalizingcheck.JournalizingCheckGetterCondition;
import jp.co.zaltefen.trans2.pc.model.journalizingcheck.JournalizingCheckHeader;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlip;

/**
 * 仕訳チェックリストレポート
 */
public class JournalizingCheckExcel extends TExcel {

    /**
     * コンストラクタ
     * 
     * @param lang 言語コード
     */
    public JournalizingCheckExcel(String lang) {
        super(lang);
    }

    /**
     * エクセル取得
     * 
     * @param biBean
     * @return binary
     * @throws TException
     */
    public byte[] getExcel(JournalizingCheckBook biBean) throws TException {

        // Any exception from building or serializing, checked or unchecked, is rethrown wrapped in
        // a TException; the sheet is filled before getBinary is called.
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
        // 仕訳取込明細
        return getWord("C11354");
    }

    /**
     * 明細データを作成する
     * 
     * @param biBean
     */
    public void createReport(JournalizingCheckBook biBean) {

        JournalizingCheckGetterCondition condition = biBean.getCondition();
        TExcelSheet sheet = addSheet(getSheetName());
        // The flags of this config are tested here for the titles and again per row for the cells;
        // both must follow the same order, or cells shift under the wrong titles.
        PcAccountConfig pcInfo = condition.getPcAccountConfig();
        // タイトル行
        sheet.addColumn(getWord("C00599"), 4200);// 伝票日付
        sheet.addColumn(getWord("C00605"), 8400);// 伝票番号
        // These four columns receive, in order, the sheet header's tek_kbn, that value's name, and
        // the header detail's PC_TEK code and PC_TEK name. The first two titles are the C10056
        // word plus a code or name suffix word.
        sheet.addColumn(getWord("C10056") + getWord("C00174"), 8400);
        sheet.addColumn(getWord("C10056") + getWord("C00518"), 5500);
        sheet.addColumn(getWord("C10054"), 8200);
        sheet.addColumn(getWord("C10055"), 8400);
        sheet.addColumn(getWord("C01560"), 4200);// 摘要
        sheet.addColumn(getWord("C00570"), 5000); // 部門コード
        sheet.addColumn(getWord("C10956"), 8400);// 部門名
        sheet.addColumn(getWord("C10279"), 5000);// 科目コード
        sheet.addColumn(getWord("C10281"), 8400); // 科目名称
        // Each enabled optional item adds a code and a name column. With all five optional items
        // on, the 16 fixed columns grow to 26.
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
        // Declared outside both loops, so it keeps the last header-type detail across
        // LedgerSheets. A header row must come before the first detail1 row, or this is still null
        // when getSlipHeader is called on it.
        JournalizingCheckDetail slipHeaderDetail = null;
        for (LedgerSheet sheetBean : biBean.getSheet()) {

            // Read once per LedgerSheet and cast to JournalizingCheckHeader. Its tek_kbn is
            // repeated on every detail row of that sheet, whichever slip the row belongs to.
            JournalizingCheckHeader header = (JournalizingCheckHeader) sheetBean.getHeader();

            for (LedgerSheetDetail detail : sheetBean.getDetail()) {
                // Every detail must be a JournalizingCheckDetail; any other subtype fails the
                // cast, and getExcel wraps the resulting exception.
                JournalizingCheckDetail dbBean = (JournalizingCheckDetail) detail;
                // ヘッダ行
                if (JournalizingCheckDetail.RowType.header == dbBean.getRowType()) {
                    // Header rows add no spreadsheet row; they only supply slip date, number and
                    // PC_TEK fields to the detail1 rows after them. Details of other row types are
                    // skipped.
                    slipHeaderDetail = dbBean;
                    // データ行１
                } else if (JournalizingCheckDetail.RowType.detail1 == dbBean.getRowType()) {
                    row = sheet.addRow();
                    // 伝票日付
                    row.addCell(slipHeaderDetail.getSlipHeader().getSWK_DEN_DATE());
                    // 伝票番号
                    row.addCell(slipHeaderDetail.getSlipHeader().getSWK_DEN_NO());

                    // 摘要区分とその名称
                    row.addCell(header.getTek_kbn());
                    // The tek_kbn value is mapped to a word code by PcSlip.getPcTekKbnName, and
                    // that code is then resolved through getWord, like the column titles.
                    row.addCell(getWord(PcSlip.getPcTekKbnName(header.getTek_kbn())));

                    // 伝票ヘッダの摘要コードと名称
                    row.addCell(slipHeaderDetail.getPC_TEK_CODE());
                    row.addCell(slipHeaderDetail.getPC_TEK_NAME());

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
                    // gets an empty string. For example, isDR true with SWK_KIN 250 writes 250 and
                    // then a blank; isDR false writes a blank and then 250. The amount uses the
                    // detail's key decimal point.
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
