/*
 * Builds a one-sheet Excel workbook of ship expense details and returns it as bytes. getExcel
 * calls createReport, which first calls createSheet to write the header columns and then walks
 * every ledger sheet in the book. It appends one row per non-blank detail, combining owner company
 * and vessel fields from the sheet's header with the detail's own fields. The static attachment
 * flag is checked by both createSheet and createReport, so the two optional attachment columns and
 * their cells appear together or not at all. JPY and USD precisions are captured from the company
 * at construction and reused for every converted amount.
 */
package jp.co.zaltefen.trans2.sc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.OrderStatus;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesBook;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesDetail;
import jp.co.zaltefen.trans2.sc.model.shipexpenses.ShipExpensesHeader;
import jp.co.zaltefen.trans2.sc.ui.SC0060ShipExpensesListPanel.SC;

/**
 * 船積み支払情報をExcelに記述する
 */
public class ShipExpensesExcel extends TExcel {

    /** JPYの小数点精度 */
    protected int decPointJPY;

    /** USDの小数点精度 */
    protected int decPointUSD;

    /** 会社 */
    protected Company company;

    /** 添付ファイルを使用するか */
    public static boolean isScUseAttachment = ServerConfig.isFlagOn("trans.shipcost.use.attachment");

    /**
     * コンストラクタ
     * 
     * @param lang
     * @param company
     */
    public ShipExpensesExcel(String lang, Company company) {
        super(lang);
        this.company = company;
        // The precisions are read once here, so the company must be non-null and carry JPY and USD
        // currencies; later changes to the company are not seen by createReport.
        decPointJPY = company.getJPY().getDecimalPoint();
        decPointUSD = company.getUSD().getDecimalPoint();
    }

    /**
     * 変換したExcelバイナリ情報を取得する
     * 
     * @param shipExpensesBook 出力対象
     * @return ExcelBinary
     * @throws TException
     */
    public byte[] getExcel(ShipExpensesBook shipExpensesBook) throws TException {
        // Any failure while building or serialising is wrapped in TException, including runtime
        // errors such as a ClassCastException from the casts in createReport.
        try {
            // レポートを作成
            createReport(shipExpensesBook);

            // バイナリを返す
            return getBinary();
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 指定されたヘッダ、明細リストからExcelを生成する
     * 
     * @param shipExpensesBook 出力対象
     */
    public void createReport(ShipExpensesBook shipExpensesBook) {

        // The sheet and its headings are created before any data row, so each cell added below
        // lands under the heading defined at the same position in createSheet.
        TExcelSheet sheet = createSheet();

        List<LedgerSheet> slpList = shipExpensesBook.getSheet();

        // Rows come out in book order, then detail order within each sheet, with no grouping or
        // subtotal rows between sheets.
        for (LedgerSheet ledgerSheet : slpList) {

            // A ledger sheet whose row count is zero or less is skipped whole, so its header's
            // owner and vessel never appear.
            if (ledgerSheet.getRowCount() <= 0) {
                continue;
            }

            // Every header in the book is assumed to be a ShipExpensesHeader; it supplies the
            // first four cells of each of this sheet's rows.
            ShipExpensesHeader shipExpensesHeader = (ShipExpensesHeader) ledgerSheet.getHeader();

            List<LedgerSheetDetail> dtlList = ledgerSheet.getDetail();

            for (LedgerSheetDetail ledgerSheetDetail : dtlList) {
                // Blank details produce no row, so a sheet whose details are all blank adds
                // nothing even though it passed the row-count check.
                if (ledgerSheetDetail.isBlank()) {
                    continue;
                }

                // Local-currency amounts use each detail's own precision, with estimate and actual
                // kept separate. The JPY and USD amounts use the company precisions, and the
                // exchange rate uses FormatUtil's rate precision.
                ShipExpensesDetail detail = (ShipExpensesDetail) ledgerSheetDetail;

                // 行挿入
                TExcelRow newRow = sheet.addRow();

                // 船会社コード
                newRow.addCell(shipExpensesHeader.getOwnerCompanyCode());

                // 船会社名
                newRow.addCell(shipExpensesHeader.getOwnerCompanyName());

                // 船コード
                newRow.addCell(shipExpensesHeader.getVesselCode());

                // 船名
                newRow.addCell(shipExpensesHeader.getVesselName());

                // 発送日指示書番号
                newRow.addCell(detail.getRefNo());

                // 発送日指示書添付ファイル
                if (isScUseAttachment) {
                    String rfAttach = null;
                    // Only a value of exactly 1 gives "YES"; 0, or any other value such as 2,
                    // writes "NO".
                    if (detail.getRfAttachments() == 1) {
                        rfAttach = "YES";
                    } else {
                        rfAttach = "NO";
                    }
                    // This cell must stay paired with the conditional heading in createSheet, or
                    // every later cell shifts one column left or right.
                    newRow.addCell(rfAttach, 0);
                }

                // 注文書番号
                newRow.addCell(detail.getOrderNo());

                // 発注添付ファイル
                if (isScUseAttachment) {
                    String odAttach = null;
                    // Same rule as the dispatch-instruction attachment above: only exactly 1 gives
                    // "YES", anything else "NO".
                    if (detail.getOdAttachments() == 1) {
                        odAttach = "YES";
                    } else {
                        odAttach = "NO";
                    }
                    // This cell is paired with the second conditional heading in createSheet.
                    newRow.addCell(odAttach, 0);
                }

                // SEQ
                newRow.addCell(detail.getSeqNo().intValue());

                // 明細勘定科目コード
                newRow.addCell(detail.getCode());

                // 明細補助科目コード
                newRow.addCell(detail.getSubCode());

                // 費目種類
                newRow.addCell(detail.getItemGroupName());

                // 品名
                newRow.addCell(detail.getItemName());

                // 注文書摘要
                newRow.addCell(detail.getOrderDetail());

                // 受注日
                newRow.addCell(detail.getOrderDate());

                // 受注先名称
                newRow.addCell(detail.getOrderCompanyName());

                // 見積通貨
                newRow.addCell(detail.getEstimateCurCode());

                // 見積金額(現地通貨)
                newRow.addCell(detail.getEstimateAmount(), detail.getEstDecPoint());

                // 受領日
                newRow.addCell(detail.getSupplyDate());

                // 受領港
                newRow.addCell(detail.getSupplyPort());

                // 実績通貨
                newRow.addCell(detail.getActualCurCode());

                // 実績金額(現地通貨)
                newRow.addCell(detail.getActualAmount(), detail.getActDecPoint());

                // 実績金額(JPY)
                newRow.addCell(detail.getActualAmountJPY(), decPointJPY);

                // 実績金額(USD)
                newRow.addCell(detail.getActualAmountUSD(), decPointUSD);

                // 支払期日
                newRow.addCell(detail.getDueDate());

                // 実際支払予定日
                newRow.addCell(detail.getActualPayDate());

                // OD区分
                newRow.addCell(detail.getOdKbn());

                // for会社コード
                newRow.addCell(detail.getSihaCompanyCode());

                // for会社略称
                newRow.addCell(detail.getSihaCompanyName());

                // 状態
                newRow.addCell(toStatusString(detail.getOdKbn(), detail.getStatus()));

                // 伝票日付
                newRow.addCell(detail.getSlipDate());

                // 伝票番号
                newRow.addCell(detail.getSlipNo());

                // 為替レート
                newRow.addCell(detail.getExRate(), FormatUtil.getRateDecimalPoint());

                // 基軸換算金額(USD)
                newRow.addCell(detail.getBaseAmountUSD(), decPointUSD);

                // 基軸換算金額(JPY)
                newRow.addCell(detail.getBaseAmountJPY(), decPointJPY);

            }

        }

    }

    /**
     * 状態をテキストで返します。
     * 
     * @param odKbn OD区分
     * @param status ステータス
     * @return ステータスを翻訳した文字を返します。
     */
    protected String toStatusString(String odKbn, String status) {

        // The lookup happens first, but an MD line returns before its result is used.
        OrderStatus os = OrderStatus.get(status);

        // 明細OD区分がMDだったら、支払済を設定する。
        if (ODType.MD.code.equals(odKbn)) {
            // An MD line is always shown as paid, whatever its stored status; for example, odKbn
            // MD with any status returns the PAID name.
            return OrderStatus.PAID.getName();
        }

        // Comparing from the PAID side keeps this false when the lookup yields null. A non-MD line
        // with status PAID shows the paid name, and any other status gives an empty cell.
        return OrderStatus.PAID.equals(os) ? os.getName() : "";
    }

    /**
     * Excelのフォーマットを生成する
     * 
     * @return TExcelSheet
     */
    protected TExcelSheet createSheet() {

        // シートを新規作成
        TExcelSheet sheetExcel = addSheet(getWord("CSC154"));

        // 共通の幅を定義
        int CODE_WIDTH = 3200;
        // Widths are shared by column kind (codes, names, dates, amounts, currency codes), and
        // one-off columns use literal widths.
        int NAME_WIDTH = 6000;
        int DATE_WIDTH = 4800;
        int AMOUNT_WIDTH = 6300;
        // Heading order must match the addCell order in createReport exactly: 33 columns, or 35
        // with attachments. A column moved here without its cell puts every later value under the
        // wrong heading.
        int CUR_WIDTH = 2800;

        // カラム設定(画面の並びと合わせてください)
        // 船会社コード
        sheetExcel.addColumn(getWord(SC.CompanyCode.title), CODE_WIDTH);
        // 船会社名
        sheetExcel.addColumn(getWord(SC.CompanyName.title), NAME_WIDTH);
        // 船コード
        sheetExcel.addColumn(getWord(SC.VesselCode.title), CODE_WIDTH);
        // 船名
        sheetExcel.addColumn(getWord(SC.VesselName.title), NAME_WIDTH);
        // 発送日指示書番号
        sheetExcel.addColumn(getWord(SC.RefNo.title), 5500);
        // 発送日指示書添付ファイル
        if (isScUseAttachment) {
            // These two conditional headings use the same static flag as the cells, which is read
            // once when the class loads.
            sheetExcel.addColumn(getWord(SC.RefAttachment.title), 3800);
        }
        // 注文書番号
        sheetExcel.addColumn(getWord(SC.OrderNo.title), 5500);
        // 発注添付ファイル
        if (isScUseAttachment) {
            sheetExcel.addColumn(getWord(SC.OrderAttachment.title), 3800);
        }
        // SEQ
        sheetExcel.addColumn(getWord(SC.Seq.title), 2000);
        // 明細勘定科目コード
        sheetExcel.addColumn(getWord(SC.Code.title), CODE_WIDTH);
        // 明細補助科目コード
        sheetExcel.addColumn(getWord(SC.SubCode.title), CODE_WIDTH);
        // 費目種類（グループ名）
        sheetExcel.addColumn(getWord(SC.Item.title), NAME_WIDTH);
        // 品名
        sheetExcel.addColumn(getWord(SC.SubItem.title), NAME_WIDTH);
        // 注文書摘要
        sheetExcel.addColumn(getWord(SC.OrderDetail.title), 8000);
        // 受注日
        sheetExcel.addColumn(getWord(SC.OrderDate.title), DATE_WIDTH);
        // 受注先名称
        sheetExcel.addColumn(getWord(SC.OrderCompanyName.title), NAME_WIDTH);
        // 見積通貨
        sheetExcel.addColumn(getWord(SC.EstCurCode.title), CUR_WIDTH);
        // 見積金額(現地通貨)
        sheetExcel.addColumn(getWord(SC.EstAmount.title), AMOUNT_WIDTH);
        // 受領日
        sheetExcel.addColumn(getWord(SC.SupplyDate.title), DATE_WIDTH);
        // 受領港
        sheetExcel.addColumn(getWord(SC.Port.title), NAME_WIDTH);
        // 実績通貨
        sheetExcel.addColumn(getWord(SC.ActCurCode.title), CUR_WIDTH);
        // 実績金額(現地通貨)
        sheetExcel.addColumn(getWord(SC.ActAmount.title), AMOUNT_WIDTH);
        // 実績金額(JPY)
        sheetExcel.addColumn(getWord(SC.JPYAct.title), AMOUNT_WIDTH);
        // 実績金額(USD)
        sheetExcel.addColumn(getWord(SC.USDAct.title), AMOUNT_WIDTH);
        // 支払期日
        sheetExcel.addColumn(getWord(SC.DueDate.title), DATE_WIDTH);
        // 実際支払予定日
        sheetExcel.addColumn(getWord(SC.ActualPayDay.title), DATE_WIDTH);
        // OD区分
        sheetExcel.addColumn(getWord(SC.ODDiv.title), 3000);
        // for会社コード
        sheetExcel.addColumn(getWord(SC.ForCompanyCode.title), CODE_WIDTH);
        // for会社略称
        sheetExcel.addColumn(getWord(SC.ForCompanyName.title), NAME_WIDTH);
        // 状態
        sheetExcel.addColumn(getWord(SC.Status.title), 3000);
        // 伝票日付
        sheetExcel.addColumn(getWord(SC.SlipDate.title), DATE_WIDTH);
        // 伝票番号
        sheetExcel.addColumn(getWord(SC.SlipNo.title), 4200);
        // 為替レート
        sheetExcel.addColumn(getWord(SC.ExRate.title), AMOUNT_WIDTH);
        // 基軸換算金額(USD)
        sheetExcel.addColumn(getWord(SC.USDBaseAmount.title), AMOUNT_WIDTH);
        // 基軸換算金額(JPY)
        sheetExcel.addColumn(getWord(SC.JPYBaseAmount.title), AMOUNT_WIDTH);

        // 一行目固定にする
        sheetExcel.sheet.createFreezePane(0, 1);

        // The sheet is returned with its heading row frozen so it stays visible while scrolling,
        // and it has no data rows yet.
        return sheetExcel;
    }

}
