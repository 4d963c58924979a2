/*
 * Builds the journal-check ledger book. The screen condition is turned into a slip search
 * condition and the slips are fetched through the slip manager component. Each slip is then laid
 * out as one header row, three rows per detail line, a sum row and a blank row. A group header is
 * added whenever the department code of a slip's first detail differs from the previous slip's, so
 * grouping depends on the search being sorted by department first. The class also lists the login
 * company's departments for initial display, keeping only those whose same-coded company uses a
 * currency other than the key currency.
 */
package jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck.ConvertJournalizingCheckDetail.RowType;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlip;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlipCondition;
import jp.co.zaltefen.trans2.pc.model.slip.PcSlipManager;

/**
 * TM対象の仕訳抽出
 */
public class ConvertJournalizingCheckGetterImpl extends TModel implements ConvertJournalizingCheckGetter {

    /**
     * Delegates to getBook, so the result is null when no slip matches.
     */
    @Override
    public ConvertJournalizingCheckBook get(ConvertJournalizingCheckGetterCondition condition) {

        ConvertJournalizingCheckBook book = getBook(condition);

        return book;
    }

    /**
     * The lookup of the slip manager and the search happen here; the conversion to report rows is
     * left to the private overload.
     */
    protected ConvertJournalizingCheckBook getBook(ConvertJournalizingCheckGetterCondition condition) {

        PcSlipCondition sc = toSlipCondition(condition);

        // 伝票マネージャ取得
        PcSlipManager manager = (PcSlipManager) getComponent(PcSlipManager.class);

        // 伝票を検索する
        List<PcSlip> list = manager.getSlip(sc);
        
        // 帳票オブジェクトに変換する
        ConvertJournalizingCheckBook book = getBook(list);

        // The book is null when the search found nothing, so the condition is kept only on a real
        // book.
        if (book != null) {
            // 条件保持
            book.setCondition(condition);
        }

        return book;
    }

    /**
     * A null or empty list gives null instead of an empty book; callers such as the manager treat
     * null as "nothing to print".
     */
    private ConvertJournalizingCheckBook getBook(List<PcSlip> slips) {

        if (slips == null || slips.isEmpty()) {
            return null;
        }

        ConvertJournalizingCheckBook book = new ConvertJournalizingCheckBook();

        // 1枚の帳票あたりの行数
        book.setMaxRowCount(35);
        
        // 部署コード
        String pcCompanyCode = "";
        
        // The department code of the previous slip is carried across iterations in pcCompanyCode,
        // so each slip is compared only with the one before it.
        for (PcSlip slip : slips) {

            String currentPcCompanyCode = "";
            if (slip.getDetails() != null && !slip.getDetails().isEmpty()) {
                // The first detail line's department code stands for the whole slip when grouping.
                currentPcCompanyCode = slip.getDetails().get(0).getSWK_DEP_CODE();
            }
            
            // グループの最初の場合
            if (!Util.avoidNull(currentPcCompanyCode).equals(pcCompanyCode)) {
                // ヘッダを追加する
                book.addHeader(getHeader(slip));
            }
            
            // The three rows built for one detail line (plus the slip header for the first line)
            // are handed to the book as one batch.
            for (int i = 0; i < slip.getDetails().size(); i++) {

                List<LedgerSheetDetail> details = new ArrayList<LedgerSheetDetail>();

                // The slip header row is attached to the first detail line's batch, so it is never
                // placed apart from that line's rows.
                if (i == 0) {
                    // 伝票
                    details.add(getSlipHeaderRow(slip));
                }

                // 明細
                details.add(getSlipDetailRow(slip,
                                             slip.getDetails().get(i),
                                             RowType.detail1));
                
                // 明細
                details.add(getSlipDetailRow(slip,
                        slip.getDetails().get(i),
                        RowType.detail2));
                
                //摘要
                details.add(getSlipDetailRow(slip,
                        slip.getDetails().get(i),
                        RowType.detail3));

                // 無駄な改頁を無くす
                book.addDetailsWhenNoSpaceThenNewPage(details);
            }

            // 伝票合計行
            book.addDetail(getSlipSumRow(slip));

            // 空白行を追加
            ConvertJournalizingCheckDetail blank = new ConvertJournalizingCheckDetail();
            // A blank row separates consecutive slips.
            blank.setBlank(true);
            book.addDetail(blank);
            
            // 今回の部署コードを保持
            pcCompanyCode = Util.avoidNull(currentPcCompanyCode);
        }

        return book;
    }

    /**
     * Returns a header with default values when the slip has no details; otherwise the code and
     * name come from its first detail line.
     */
    protected ConvertJournalizingCheckHeader getHeader(PcSlip slip) {
        ConvertJournalizingCheckHeader header = new ConvertJournalizingCheckHeader();
               
        List<SWK_DTL> details = slip.getDetails();
        if (details == null || details.isEmpty()) {
            return header;
        }
        
        header.setPcCompanyCode(details.get(0).getSWK_DEP_CODE());
        header.setPcCompanyName(details.get(0).getSWK_DEP_NAME());
        
        return header;
    }
    
    /**
     * 伝票1行目の部分の印刷用データ作成
     * 
     * @param slip
     * @return 伝票1行目部
     */
    protected ConvertJournalizingCheckDetail getSlipHeaderRow(PcSlip slip) {
        ConvertJournalizingCheckDetail row = new ConvertJournalizingCheckDetail();
        // The header row carries the slip header together with the slip-level summary fields taken
        // from the slip.
        row.setRowType(RowType.header);
        row.setSlipHeader(slip.getHeader());
        row.setPC_TEK_KBN(slip.getPcSwkTekKbn());
        row.setPC_TEK_CODE(slip.getPcSwkTekCode());
        row.setPC_TEK_NAME(slip.getPcSwkTekName());
        return row;
    }

    /**
     * 各行の印刷用データ作成
     * 
     * @param slip
     * @param slipDetail
     * @param rowType 行種別
     * @return 各行印刷用データ
     */
    protected ConvertJournalizingCheckDetail getSlipDetailRow(PcSlip slip,
                                                              SWK_DTL slipDetail,
                                                              RowType rowType) {

        // The same detail is used for detail1, detail2 and detail3 rows; only the row type differs
        // between them.
        ConvertJournalizingCheckDetail row = new ConvertJournalizingCheckDetail();
        row.setRowType(rowType);
        row.setSlipDetail(slipDetail);
        // Currency code and decimal places come from the slip's base currency so that amounts can
        // be formatted per slip.
        row.setKeyCurrencyCode(slip.getBaseCurrency().getCode());
        row.setKeyDecimalPoint(slip.getBaseCurrency().getDecimalPoint());
        
        return row;
    }

    /**
     * 明細末尾の合計行の印刷用データ作成
     * 
     * @param slip
     * @return 合計行印刷用データ
     */
    protected ConvertJournalizingCheckDetail getSlipSumRow(PcSlip slip) {

        ConvertJournalizingCheckDetail row = new ConvertJournalizingCheckDetail();
        row.setRowType(RowType.sum);
        row.setKeyCurrencyCode(slip.getBaseCurrency().getCode());
        row.setKeyDecimalPoint(slip.getBaseCurrency().getDecimalPoint());
        // Debit and credit totals are the slip's key-currency amounts.
        row.setDebitSumAmount(slip.getDebitKeyAmount());
        row.setCreditSumAmount(slip.getCreditKeyAmount());

        return row;
    }

    /**
     * 帳票の条件から、DB検索条件を作成する
     * 
     * @param condition 帳票の条件
     * @return SlipCondition
     */
    public PcSlipCondition toSlipCondition(ConvertJournalizingCheckGetterCondition condition) {

        // Slip number range, requesting department and requesting employee are cleared, so only
        // company, dates, account book, currency type and department list filter the search.
        PcSlipCondition sc = new PcSlipCondition();

        sc.setCompanyCode(condition.getCompany().getCode()); // 会社コード
        sc.setSlipNoFrom(null); // 伝票番号(自)
        sc.setSlipNoTo(null); // 伝票番号(至)
        // Two date ranges are passed: the condition's begin and end dates as the request date, and
        // separate slip dates.
        sc.setRequestDateFrom(condition.getBeginDate()); // 起票日(自)
        sc.setRequestDateTo(condition.getEndDate()); // 起票日(至)
        sc.setSlipDateFrom(condition.getBeginSlipDate());
        sc.setSlipDateTo(condition.getEndSlipDate());
        sc.setRequestDeptCode(null); // 社員の所属部門では無く、NULLを渡す
        sc.setRequestEmpCode(null); // 起票者は指定しない
        // 会計帳簿区分
        if (AccountBook.IFRS == condition.getAccountBook()) {
            // Slips booked for both books are always included, together with the book chosen in
            // the condition: IFRS gives BOTH and IFRS, anything else gives BOTH and OWN.
            sc.setAccountBook(new AccountBook[] { AccountBook.BOTH, AccountBook.IFRS });
        } else {
            sc.setAccountBook(new AccountBook[] { AccountBook.BOTH, AccountBook.OWN });
        }
        sc.setCurrencyType(condition.getCurrencyType());
        sc.setSlipPcCompanyList(condition.getSlipPcCompanyList());
        sc.setSettlementStage(0);
        // Department code must stay the first sort key; getBook relies on slips of one department
        // arriving together to add one header per group.
        sc.addOrder("ddep.DEP_CODE"); // 部門コードでソート
        sc.addOrder("SWK_DEN_DATE"); // 伝票日付でソート
        sc.addOrder("SWK_DEN_NO"); // 伝票番号でソート
        sc.addOrder("SWK_GYO_NO"); // 行番号でソート

        return sc;
    }
    
    /**
     * 出力行を返す
     * 
     * @param rowType 行種別
     * @param kriruSum 借方金額
     * @param kaSuSum 貸方金額
     * @return 出力行
     */
    protected ConvertJournalizingCheckDetail getSumRow(RowType rowType, String kriruSum, String kaSuSum) {
        ConvertJournalizingCheckDetail detail = new ConvertJournalizingCheckDetail();
        detail.setRowType(rowType);
        detail.setSumName(getWord("C01907"));
        detail.setKriruSum(kriruSum);
        detail.setKaSuSum(kaSuSum);
        
        return detail;
    }
    
    @Override
    public List<PcCategory> getInitDetail(ConvertJournalizingCheckGetterCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();
        List<PcCategory> list = new ArrayList<PcCategory>();
        // The key currency of the login company's account config is read before the query and
        // bound in the subquery below.
        String keyCurrencyCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
        
        try {
            SQLCreator sql = new SQLCreator();
            sql.add("SELECT ");
            sql.add("  DEP_CODE,");
            sql.add("  DEP_NAME ");
            sql.add("FROM PC_BMN_MST bmn");
            // Departments are limited to the login company.
            sql.add("WHERE KAI_CODE = ?", getCompanyCode());

            // 部門コードと同じコードの会社が基軸通貨以外の通貨を使う部門のみ
            sql.add("  AND EXISTS (SELECT 1 FROM CMP_MST cmp");
            // The correlated subquery matches the department code against a company code in
            // CMP_MST.
            sql.add("              WHERE  bmn.DEP_CODE = cmp.KAI_CODE ");
            sql.add("              AND    cmp.CUR_CODE <> ? )", keyCurrencyCode);
            
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // Each row is turned into a PcCategory holding only code and name.
            while (rs.next()) {
                list.add(mapping(rs));
            }

            // The result set and statement are closed here on the normal path, while the
            // connection is closed in the finally block.
            DBUtil.close(rs);
            DBUtil.close(statement);

            return list;

        } catch (Exception e) {
            // Any exception, including SQL errors, reaches the caller wrapped in TException.
            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }

    }
    
    /**
     * 取得データマッピング
     * 
     * @param rs
     * @return 表示用リスト
     * @throws Exception
     */
    protected PcCategory mapping(ResultSet rs) throws Exception {

        // Only DEP_CODE and DEP_NAME are read, matching the selected columns.
        PcCategory bean = new PcCategory();
        bean.setCode(rs.getString("DEP_CODE"));
        bean.setName(rs.getString("DEP_NAME"));

        return bean;
    }

}
