/*
 * Stores, reads and locks ship cost payment slips, which are kept as a header table (SC_SIHA_HDR)
 * and a detail table (SC_SIHA_DTL), and turns them into journal slips. Candidate payment lines
 * come either from estimate budgets or from ship cost order details. Saving a slip inserts the
 * header and its lines and marks the linked order details paid; a slip is taken back out by
 * resetting those order details and deleting its rows. Reading a slip back also loads its journal
 * header and the journal lines its details clear, and the journal builder turns an edited slip
 * into debit, credit and balancing lines. Concurrent editing is guarded by the SHR_ lock columns
 * on the payment header, and the only instance state is a cache of slip types.
 */
package jp.co.zaltefen.trans2.sc.model.payment;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TTaxCalculation;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.slip.SWK_ATTACH;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipAttachmentManager;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.OrderStatus;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControl;

/**
 * 船費支払DAO
 */
public class PaymentScDaoImpl extends TModel implements PaymentScDao {

    /** 仕訳区分取得 */
    protected Map<String, SlipType> slipTypeMap = new TreeMap<String, SlipType>();

    /** セパレータ */
    protected static final String SEP = "<>";

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans2.sc.model.payment.PaymentScDao#getBudgetList(jp.co.zaltefen.trans2.sc.model.payment.PaymentScSearchCondition)
     */
    @Override
    public List<SC_SIHA_DTL> getBudgetList(PaymentScSearchCondition condition) throws TException {
        // Builds one query over the ship estimate details for a vessel, partner and year. It joins
        // the estimate header for its lock columns and the account-link and item-group masters for
        // names and account codes; mapping_bud then turns the rows into payment lines. The
        // connection is opened here and closed in finally, so a failure in the SQL or in the
        // mapping still releases it.
        Connection conn = DBUtil.getConnection();
        List<SC_SIHA_DTL> list = new ArrayList<SC_SIHA_DTL>();
        SQLCreator sql = new SQLCreator();
        try {
            sql.add(" SELECT "); // 抽出
            sql.add("  hdr.SHR_KAI_CODE "); // 排他会社コード
            sql.add(" ,hdr.SHR_PRG_ID "); // 排他プログラムＩＤ
            sql.add(" ,hdr.SHR_USR_ID "); // 排他ユーザーＩＤ
            sql.add(" ,itm.COST_ITEM_GRP_CODE "); // 船費グループコード
            sql.add(" ,grp.COST_ITEM_GRP_NAMES "); // 船費グループ名
            sql.add(" ,dtl.SUBJECT_CODE "); // 品目コード
            sql.add(" ,itm.SHIP_COST_ITEM_NAME "); // 品目名
            sql.add(" ,itm.KMK_CODE "); // 科目コード
            sql.add(" ,itm.HKM_CODE "); // 補助科目コード
            sql.add(" ,itm.UKM_CODE "); // 内訳科目コード
            sql.add(" ,dtl.COST_KBN "); // 船費区分
            sql.add(" ,dtl.KAI_CODE "); // 会社コード
            sql.add(" ,dtl.VESSEL_CODE "); // 船マスタの船コード
            sql.add(" ,dtl.MANAGER_COMPANY "); // 取引先コード
            // The budget month from the condition is appended to the AMOUNT_YEN_ and AMOUNT_DOLL_
            // prefixes, so one month's pair of columns is read. The aliases give those columns
            // fixed names that mapping_bud can read whichever month was picked.
            sql.add(" ,dtl.AMOUNT_YEN_? AS AMOUNT_YEN ", condition.getBudgetGetudo()); // 円予算額
            sql.add(" ,dtl.AMOUNT_DOLL_? AS AMOUNT_DOLL ", condition.getBudgetGetudo()); // 米貨予算額
            sql.add(" ,dtl.MEMO "); // 備考
            sql.add("FROM OW_SHIP_ESTIMATE_DTL dtl "); // 船費見積明細
            // Outer joins keep estimate lines that have no header, link or group row; for such
            // lines the lock columns, account codes and names come back null.
            sql.add(" LEFT OUTER JOIN OW_SHIP_ESTIMATE_HDR hdr "); // 船費見積使用船マスタ
            sql.add("   ON dtl.KAI_CODE = hdr.KAI_CODE ");
            sql.add("  AND dtl.VESSEL_CODE = hdr.VESSEL_CODE ");
            sql.add("  AND dtl.TARGET_YEAR = hdr.EST_YEAR ");
            sql.add("  AND dtl.MANAGER_COMPANY = hdr.MANAGER_COMPANY ");
            sql.add(" LEFT OUTER JOIN OW_KMK_LINK_MST itm "); // 科目リンクマスタ
            sql.add("   ON dtl.KAI_CODE = itm.KAI_CODE ");
            sql.add("  AND dtl.SUBJECT_CODE = itm.CFP_SUBJECT_CODE "); // 品目明細.品目コード
            sql.add(" LEFT OUTER JOIN OW_COST_ITEM_GRP_MST grp "); // 船費品目グループマスタ
            sql.add("   ON grp.KAI_CODE = itm.KAI_CODE ");
            sql.add("  AND grp.COST_ITEM_GRP_CODE = itm.COST_ITEM_GRP_CODE "); // 船費明細取込明細.grpコード
            sql.add(" WHERE dtl.KAI_CODE = ?", condition.getOwnCode()); // 自社コード
            sql.add("   AND dtl.VESSEL_CODE = ?", condition.getVesselCode()); // 船コード
            sql.add("   AND dtl.MANAGER_COMPANY = ?", condition.getCustomerCode()); // 取引先コード
            sql.add("   AND dtl.TARGET_YEAR = ?", condition.getBudgetYear()); // 対象年
            // Only rows of the management cost type, matched by the ODType.MD code, are read.
            sql.add("   AND dtl.COST_KBN = ?", ODType.MD.code); // 区分が管理
            // Drops lines with nothing budgeted in the slip's currency. With currency JPY the yen
            // column is tested, and any other code tests the dollar column; NVL turns a null
            // amount into 0 so that it is dropped too. For example, a yen slip keeps a line with
            // yen 50000 and dollar 0, while a dollar slip drops the same line.
            sql.add("   AND NVL( CASE ?", condition.getCurCode()); //通貨による条件分岐
            sql.add("                WHEN 'JPY' THEN dtl.AMOUNT_YEN_?", condition.getBudgetGetudo()); //円予算額
            sql.add("                           ELSE dtl.AMOUNT_DOLL_?", condition.getBudgetGetudo()); //米貨予算額
            sql.add("            END, 0) <> 0 ");
            // Sorting by group and then by item gives a stable grouped order for the list.
            sql.add(" ORDER BY grp.COST_ITEM_GRP_CODE,grp.COST_ITEM_GRP_NAMES,dtl.SUBJECT_CODE,itm.SHIP_COST_ITEM_NAME "); // 船費グループコード

            // The statement and result set are closed on the normal path; the finally block below
            // takes care of the connection.
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // mapping_bud may throw its lock warnings from inside this call; the catch below wraps
            // them in a new TException like any other failure.
            list = mapping_bud(rs, condition);

            // クローズ
            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {

            // Every failure, from SQL or from mapping, leaves this method as a TException that
            // wraps the cause.
            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }

        return list;
    }

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans2.sc.model.payment.PaymentScDao#getSlipNoList(jp.co.zaltefen.trans2.sc.model.payment.PaymentScSearchCondition)
     */
    @Override
    public List<String> getSlipNoList(PaymentScSearchCondition condition) throws TException {
        // Lists the distinct slip numbers of management-type payment slips for one company, own
        // company, vessel, partner and currency. A slip is included only if it has at least one
        // detail whose year-month falls inside the budget date range.
        Connection conn = DBUtil.getConnection();
        List<String> list = new ArrayList<String>();
        SQLCreator sql = new SQLCreator();
        try {
            sql.add(" SELECT hdr.DEN_NO  ");
            sql.add(" FROM SC_SIHA_HDR hdr "); // 船費支払ヘッダ
            sql.add(" LEFT OUTER JOIN SC_SIHA_DTL dtl "); // 船費支払明細
            sql.add("   ON hdr.KAI_CODE = dtl.KAI_CODE ");
            sql.add("  AND hdr.DEN_NO = dtl.DEN_NO ");
            sql.add(" WHERE hdr.OD_KBN = ?", ODType.MD.code); // 注残区分
            sql.add("   AND hdr.KAI_CODE = ?", condition.getKaiCode()); // 会社コード
            sql.add("   AND hdr.OWN_CODE = ?", condition.getOwnCode()); // 自社コード
            sql.add("   AND hdr.VSL_CODE = ?", condition.getVesselCode()); // 船コード
            sql.add("   AND hdr.SIHA_CODE = ?", condition.getCustomerCode()); // 取引先コード
            sql.add("   AND hdr.CUR_CODE = ?", condition.getCurCode()); // 通貨コード
            // The detail table is outer-joined, but these range tests on dtl columns fail for a
            // header with no details. Such headers therefore drop out, and only slips with a
            // detail inside the range are returned.
            sql.add("   AND dtl.NEN_GETU >= ?", condition.getBudgetDateFrom()); // 年月度開始日
            sql.add("   AND dtl.NEN_GETU <= ?", condition.getBudgetDateTo()); // 年月度終了日
            // A slip with several matching details would otherwise appear once per detail;
            // grouping by slip number collapses them to one row each, and the ORDER BY returns
            // them in ascending order.
            sql.add(" GROUP BY hdr.DEN_NO ");
            sql.add(" ORDER BY hdr.DEN_NO ");

            Statement statement = DBUtil.getStatement(conn);

            ResultSet rs = DBUtil.select(statement, sql);

            // The list comes back empty, not null, when nothing matches.
            while (rs.next()) {
                list.add(rs.getString("DEN_NO"));
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return list;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans2.sc.model.payment.PaymentScDao#getScList(jp.co.zaltefen.trans2.sc.model.payment.PaymentScSearchCondition)
     */
    @Override
    public List<SC_SIHA_DTL> getScList(PaymentScSearchCondition condition) throws TException {
        // Lists ship cost order lines (an order header with its detail rows) that can be put on a
        // payment. Each line carries vessel, partner, group and item names and the three sets of
        // account codes that mapping_sc chooses between. Every filter except the slip-number
        // filter is optional and is added only when its condition value is non-empty.
        Connection conn = DBUtil.getConnection();
        List<SC_SIHA_DTL> list = new ArrayList<SC_SIHA_DTL>();
        SQLCreator sql = new SQLCreator();
        try {
            sql.add(" SELECT "); // 抽出
            sql.add("  hdr.OWN_CODE "); // 自社コード
            sql.add(" ,hdr.VESSEL_CODE "); // 船コード
            sql.add(" ,vsl.VESSEL_NAME_S "); // 船名
            sql.add(" ,hdr.SIHA_CODE "); // 取引先コード
            sql.add(" ,tri.TRI_NAME_S "); // 取引先名
            sql.add(" ,hdr.ORDER_NO "); // 発注Ｎｏ
            sql.add(" ,hdr.REFNO "); // 参考情報
            sql.add(" ,hdr.HTY_NAME "); // 業者注文番号
            sql.add(" ,hdr.SC_KBN "); // 船費区分
            sql.add(" ,hdr.DEP_CODE "); // 部門コード
            sql.add(" ,hdr.ORDER_DATE "); // 発注日
            sql.add(" ,dtl.SEQ_NO "); // 船用品・その他費用明細分類Ｎｏ
            sql.add(" ,hdr.SC_ITEM_GRP_CODE "); // 船費品目グループコード
            sql.add(" ,grp.COST_ITEM_GRP_NAMES "); // 船費グループ名
            sql.add(" ,dtl.SC_ITEM_CODE "); // 船費品目コード
            sql.add(" ,itm.SHIP_COST_ITEM_NAME "); // 船費品目名
            sql.add(" ,itm.KMK_CODE "); // 科目コード
            sql.add(" ,itm.HKM_CODE "); // 補助科目コード
            sql.add(" ,itm.UKM_CODE "); // 内訳科目コード
            sql.add(" ,itm.LAUNCH_KMK_CODE "); // (航海時)科目コード
            sql.add(" ,itm.LAUNCH_HKM_CODE "); // (航海時)補助科目コード
            sql.add(" ,itm.LAUNCH_UKM_CODE "); // (航海時)内訳科目コード
            sql.add(" ,itm.SELL_KMK_CODE "); // (売上時)科目コード
            sql.add(" ,itm.SELL_HKM_CODE "); // (売上時)補助科目コード
            sql.add(" ,itm.SELL_UKM_CODE "); // (売上時)内訳科目コード
            sql.add(" ,dtl.PAYMENT_DATE "); // 支払日
            sql.add(" ,dtl.EST_AMOUNT "); // 見積額
            sql.add(" ,dtl.ACT_AMOUNT "); // 実際額
            sql.add(" ,dtl.SUPPLY_DATE "); // 船納日
            sql.add(" ,dtl.SUPPLY_PORT "); // 船納場所
            sql.add(" ,dtl.ORDER_DETAIL "); // 備考
            // Order headers are outer-joined to their details, so an order with no detail still
            // yields one row, with null detail columns.
            sql.add(" FROM SC_SHIP_COST_HDR hdr "); // 船用品、その他費用ヘッダ
            sql.add(" LEFT OUTER JOIN SC_SHIP_COST_DTL dtl "); // 船用品明細ヘッダ
            sql.add("   ON hdr.KAI_CODE = dtl.KAI_CODE ");
            sql.add("  AND hdr.ORDER_NO = dtl.ORDER_NO ");
            sql.add(" LEFT OUTER JOIN ENV_MST env "); // 環境情報マスタ
            sql.add("   ON hdr.KAI_CODE = env.KAI_CODE ");
            sql.add("  AND hdr.OWN_CODE = env.KAI_CODE ");
            sql.add(" LEFT OUTER JOIN CM_VESSEL_MST vsl "); // 船マスタ
            sql.add("   ON hdr.KAI_CODE = vsl.KAI_CODE ");
            sql.add("  AND hdr.VESSEL_CODE = vsl.VESSEL_CODE ");
            sql.add(" LEFT OUTER JOIN TRI_MST tri "); // 取引先マスタ
            sql.add("   ON hdr.KAI_CODE = tri.KAI_CODE ");
            sql.add("  AND hdr.SIHA_CODE = tri.TRI_CODE ");
            sql.add(" LEFT OUTER JOIN OW_COST_ITEM_GRP_MST grp "); // 船費品目グループマスタ
            sql.add("   ON hdr.KAI_CODE = grp.KAI_CODE ");
            sql.add("  AND hdr.SC_ITEM_GRP_CODE = grp.COST_ITEM_GRP_CODE "); // 船用品、その他費用ヘッダ.grpコード
            sql.add(" LEFT OUTER JOIN OW_KMK_LINK_MST itm "); // 科目リンクマスタ
            sql.add("   ON dtl.KAI_CODE = itm.KAI_CODE ");
            sql.add("  AND dtl.SC_ITEM_CODE = itm.CFP_SUBJECT_CODE "); // 品目明細.品目コード
            // WHERE 1 = 1 lets every optional filter below start with AND, whatever combination of
            // filters is present.
            sql.add(" WHERE 1 = 1 ");
            if (!Util.isNullOrEmpty(condition.getOwnCode())) {
                sql.add("   AND hdr.OWN_CODE = ? ", condition.getOwnCode()); // 自社コード
            }
            if (!Util.isNullOrEmpty(condition.getVesselCode())) {
                sql.add("   AND hdr.VESSEL_CODE = ? ", condition.getVesselCode()); // 船コード
            }
            if (!Util.isNullOrEmpty(condition.getCustomerCode())) {
                sql.add("   AND hdr.SIHA_CODE = ? ", condition.getCustomerCode()); // 仕入先コード
            }
            if (!Util.isNullOrEmpty(condition.getCurCode())) {
                sql.add("   AND hdr.CUR_CODE = ? ", condition.getCurCode()); // 通貨コード
            }
            if (!Util.isNullOrEmpty(condition.getSihaDueDateFrom())) {
                sql.add("   AND dtl.PAYMENT_DATE >= ?", condition.getSihaDueDateFrom()); // 支払日From
            }
            if (!Util.isNullOrEmpty(condition.getSihaDueDateTo())) {
                sql.add("   AND dtl.PAYMENT_DATE <= ?", condition.getSihaDueDateTo()); // 支払日To
            }
            if (!Util.isNullOrEmpty(condition.getShipCostType())) {
                sql.add("   AND hdr.SC_KBN = ?", condition.getShipCostType().code); // 船費区分
            }
            if (!Util.isNullOrEmpty(condition.getDepCode())) {
                sql.add("   AND hdr.DEP_CODE = ?", condition.getDepCode()); // 部門コード
            }
            if (!Util.isNullOrEmpty(condition.getItemGrpCode())) {
                sql.add("   AND hdr.SC_ITEM_GRP_CODE = ?", condition.getItemGrpCode()); // 船費品目グループ
            }
            if (!Util.isNullOrEmpty(condition.getOdType())) {
                sql.add("   AND hdr.OD_KBN = ?", condition.getOdType().code); // 注残区分
            }
            // With a slip number, the query lists lines not yet on any slip plus the lines already
            // on that slip, so a slip being edited still shows its own lines. Without a slip
            // number, only unassigned lines are listed. For example, with slip S1 a line tied to
            // S2 is hidden, while the lines of S1 and the free lines are shown.
            if (!Util.isNullOrEmpty(condition.getDenNo())) {
                sql.add("   AND (  dtl.DEN_NO IS NULL ");
                sql.add("       OR dtl.DEN_NO = ?", condition.getDenNo());
                sql.add("       ) ");
            } else {
                sql.add("   AND dtl.DEN_NO IS NULL ");
            }
            // In update mode, order headers whose lock columns are set are left out, whoever set
            // them, including the current user.
            if (condition.isDoExclude()) { // 更新モードの場合
                sql.add("   AND hdr.SHR_KAI_CODE IS NULL ");
                sql.add("   AND hdr.SHR_PRG_ID IS NULL ");
                sql.add("   AND hdr.SHR_USR_ID IS NULL ");
            }
            sql.add(" ORDER BY hdr.ORDER_NO ,dtl.SEQ_NO ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            list = mapping_sc(rs);

            // クローズ
            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {

            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }

        return list;
    }

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans2.sc.model.payment.PaymentScDao#deleteSc(jp.co.zaltefen.trans2.sc.model.payment.PaymentScSearchCondition)
     */
    @Override
    public void deleteSc(PaymentScSearchCondition condition) throws TException {
        // Removes a payment slip by deleting the header row and then the detail rows that share
        // its company code and slip number, both on one connection. Ship cost order details that
        // point to the slip are not touched here; updateShipCostDetail resets them.
        Connection conn = DBUtil.getConnection();

        SQLCreator sql = new SQLCreator();

        try {
            sql.add(" DELETE FROM SC_SIHA_HDR "); // 削除
            sql.add(" WHERE KAI_CODE = ?", condition.getKaiCode()); // 会社コード
            sql.add("   AND DEN_NO = ?", condition.getSlipNo()); // 伝票番号

            DBUtil.execute(conn, sql);

            // A new SQLCreator is needed because the builder keeps appending text and parameters;
            // reusing the old one would add the second DELETE onto the first.
            sql = new SQLCreator();

            sql.add(" DELETE FROM SC_SIHA_DTL "); // 削除
            sql.add(" WHERE KAI_CODE = ?", condition.getKaiCode()); // 会社コード
            sql.add("   AND DEN_NO = ?", condition.getSlipNo()); // 伝票番号

            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans2.sc.model.payment.PaymentScDao#updateShipCostDetail(jp.co.zaltefen.trans2.sc.model.payment.PaymentScSearchCondition)
     */
    @Override
    public void updateShipCostDetail(PaymentScSearchCondition condition) throws TException {

        // Reverses the paid marking that entry writes to the ship cost order details. Each detail
        // row of the own company whose DEN_NO equals the slip number goes back to outstanding
        // status, with its actual pay day, invoice date, invoice number and slip link cleared. The
        // program, user and update time are stamped. Rows are matched by the own company code, the
        // same key that entry's update uses.
        Connection conn = DBUtil.getConnection();

        SQLCreator sql = new SQLCreator();
        sql.add(" UPDATE SC_SHIP_COST_DTL SET "); // 船用品・その他費用明細更新
        sql.add("  ACTUAL_PAYDAY = NULL "); // 実際支払日
        sql.add(" ,STATUS_KBN = ?", OrderStatus.OUTSTANDING.code); // ステータス区分
        sql.add(" ,SEI_DATE = NULL "); // 請求書日付
        sql.add(" ,SEI_NO = NULL "); // 請求書番号
        sql.add(" ,DEN_NO = NULL "); // 仕訳No
        sql.add(" ,PRG_ID = ?", getProgramCode()); // プログラムID
        sql.add(" ,USR_ID = ?", getUserCode()); // ユーザID
        sql.addYMDHMS(" ,UPD_DATE = ?", getNow()); // 更新日
        sql.add(" WHERE KAI_CODE = ?", condition.getOwnCode()); // 自社コード
        sql.add("   AND DEN_NO = ?", condition.getSlipNo()); // 仕訳No

        DBUtil.execute(conn, sql);

    }

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans2.sc.model.payment.PaymentScDao#entry(jp.co.zaltefen.trans2.sc.model.payment.PaymentSlip)
     */
    @Override
    public void entry(PaymentSlip bean) throws TException {
        // Writes a payment slip: one header row, then one detail row per payment line, and for
        // each line linked to a ship cost detail an update that marks that detail paid. All
        // statements run on one connection, which is closed in finally. The column list and the
        // value list are built by matching conditional blocks, so a new column must be added to
        // both, in the same position.
        Connection conn = DBUtil.getConnection();

        SQLCreator sql = new SQLCreator();

        try {
            sql.add("INSERT INTO SC_SIHA_HDR (");
            sql.add("  KAI_CODE "); // 会社コード
            sql.add(" ,DEN_DATE "); // 伝票日付
            sql.add(" ,DEN_NO "); // 伝票No
            sql.add(" ,OD_KBN "); // OD区分
            sql.add(" ,SIHA_CODE "); // 仕入先コード
            sql.add(" ,TJK_CODE "); // 支払条件コード
            sql.add(" ,OWN_CODE "); // 自社コード
            sql.add(" ,VSL_CODE "); // 船コード
            sql.add(" ,DEP_CODE "); // 部門コード
            sql.add(" ,INV_DATE "); // 請求書日付
            sql.add(" ,INV_NO "); // 請求書番号
            sql.add(" ,SIHA_DATE "); // 仕入日付
            sql.add(" ,CUR_CODE "); // 通貨コード
            sql.add(" ,CUR_RATE "); // 通貨レート
            sql.add(" ,DEN_TEK_CODE "); // 伝票摘要コード
            sql.add(" ,DEN_TEK "); // 伝票摘要
            sql.add(" ,LCL_AMOUNT "); // 現地金額
            sql.add(" ,BASE_AMOUNT "); // 本位金額
            sql.add(" ,INP_DATE "); // 登録日
            // A header that already has an input date is being registered again, so UPD_DATE is
            // added to the column list. The same test further down adds its value, which keeps the
            // columns and values aligned.
            if (!Util.isNullOrEmpty(bean.getScHdr().getInpDate())) {
                sql.add(" ,UPD_DATE "); // 更新日
            }
            sql.add(" ,PRG_ID "); // プログラムＩＤ
            sql.add(" ,USR_ID ");// ユーザーＩＤ
            sql.add(" ) VALUES ( ");
            // The header's company code comes from the login company, while each detail below uses
            // the line's own company code.
            sql.add("  ?", bean.getScHdr().getLoginCompanyCode()); // 会社コード
            sql.add(" ,?", bean.getScHdr().getSlipDate()); // 伝票日付
            sql.add(" ,?", bean.getSlipNo()); // 伝票No
            sql.add(" ,?", bean.getScHdr().getOdKbn()); // OD区分
            sql.add(" ,?", bean.getScHdr().getCustomerCode()); // 仕入先コード
            sql.add(" ,?", bean.getScHdr().getPaymentCode()); // 支払条件コード
            sql.add(" ,?", bean.getScHdr().getOwnCode()); // 自社コード
            sql.add(" ,?", bean.getScHdr().getVesselCode()); // 船コード
            sql.add(" ,?", bean.getScHdr().getDepCode()); // 部門コード
            sql.add(" ,?", bean.getScHdr().getBillDate()); // 請求書日付
            sql.add(" ,?", bean.getScHdr().getBillNo()); // 請求書番号
            sql.add(" ,?", bean.getScHdr().getDueDate()); // 仕入日付
            sql.add(" ,?", bean.getScHdr().getCurCode()); // 通貨コード
            sql.add(" ,?", bean.getScHdr().getExRate()); // 通貨レート
            sql.add(" ,?", bean.getScHdr().getSlipRemarkCode()); // 伝票摘要コード
            sql.add(" ,?", bean.getScHdr().getSlipRemark()); // 伝票摘要
            sql.add(" ,?", bean.getScHdr().getInKin()); // 現地金額
            sql.add(" ,?", bean.getScHdr().getKin()); // 本位金額
            // A new slip gets the current time as its input date. A slip registered again keeps
            // its first input date and gets the current time as its update date. For example, a
            // slip first entered earlier and saved again keeps its old INP_DATE and has UPD_DATE
            // set to now.
            if (Util.isNullOrEmpty(bean.getScHdr().getInpDate())) {
                sql.addYMDHMS(" ,?", getNow()); // 登録日
            } else {
                sql.addYMDHMS(" ,?", bean.getScHdr().getInpDate()); // 登録日
            }
            if (!Util.isNullOrEmpty(bean.getScHdr().getInpDate())) {
                sql.addYMDHMS(" ,?", getNow()); // 更新日
            }
            sql.add(" ,?", getProgramCode()); // プログラムＩＤ
            sql.add(" ,?", getUserCode()); // ユーザーＩＤ
            sql.add(" ) ");

            DBUtil.execute(conn, sql);

            // The newly built list is replaced at once by the bean's own list, and the loop
            // iterates over that list.
            List<SC_SIHA_DTL> list = new ArrayList<SC_SIHA_DTL>();
            list = bean.getScPayList();

            for (SC_SIHA_DTL dtl : list) {
                sql = new SQLCreator();

                sql.add(" INSERT INTO SC_SIHA_DTL ( ");
                sql.add("  KAI_CODE "); // 会社コード
                sql.add(" ,DEN_DATE "); // 伝票日付
                sql.add(" ,DEN_NO "); // 伝票No
                sql.add(" ,SWK_GYO_NO "); // 明細行番号(GL連携後On)
                sql.add(" ,SIHA_KBN "); // 仕入区分
                sql.add(" ,SIHA_SEQ_NO "); // 仕入通番(区分毎)
                sql.add(" ,VSL_CODE "); // 船コード
                sql.add(" ,NEN_GETU "); // 年月度
                sql.add(" ,ORDER_NO "); // 発注No
                // A seqNoSc above -1 marks a line taken from a ship cost detail, so the link
                // column SEQ_NO is written; a line at -1 or below omits it. The same test controls
                // the value below and the paid update after the insert.
                if (dtl.getSeqNoSc() > -1) {
                    sql.add(" ,SEQ_NO "); // 船費年月別明細通番
                }
                // The three clearing columns are written together, and only for lines that name a
                // journal slip to clear.
                if (!Util.isNullOrEmpty(dtl.getEraseSlipNo())) {
                    sql.add(" ,KESI_DEN_DATE ");
                    sql.add(" ,KESI_DEN_NO ");
                    sql.add(" ,KESI_GYO_NO ");
                }
                sql.add(" ,SC_KBN "); // 船費区分
                sql.add(" ,SC_ITEM_GRP_CODE "); // 品目グループ
                sql.add(" ,SC_ITEM_CODE "); // 品目コード
                sql.add(" ,CHTR_CODE "); // 明細取引先(チャータ契約No)
                sql.add(" ,MEMO "); // 明細摘要
                sql.add(" ,LCL_AMOUNT "); // 現地金額
                sql.add(" ,CUR_CODE "); // 通貨コード
                sql.add(" ,CUR_RATE "); // 通貨レート
                sql.add(" ,BASE_AMOUNT "); // 本位金額
                sql.add(" ,TATE_CODE "); // 建値コード
                sql.add(" ,ZEI_KBN "); // 税区分
                sql.add(" ,ZEI_KIN "); // 消費税額(本位)
                sql.add(" ,IN_ZEI_KIN "); // 消費税額(現地)
                sql.add(" ,ZEI_CODE "); // 消費税コード
                sql.add(" ,ZEI_RATE "); // 消費税率
                sql.add(" ,DEP_CODE "); // 部門コード
                sql.add(" ,INP_DATE "); // 登録日
                if (!Util.isNullOrEmpty(bean.getScHdr().getInpDate())) {
                    sql.add(" ,UPD_DATE "); // 更新日
                }
                sql.add(" ,PRG_ID "); // プログラムＩＤ
                sql.add(" ,USR_ID "); // ユーザーＩＤ
                sql.add(" )VALUES( ");

                sql.add("  ?", dtl.getKaiCode()); // 会社コード
                sql.add(" ,?", dtl.getSlipDate()); // 伝票日付
                // Every detail uses the header's slip number and vessel code rather than its own,
                // so all details share the header's key.
                sql.add(" ,?", bean.getSlipNo()); // 伝票No
                sql.add(" ,?", dtl.getSwkGyoNo()); // 明細行番号(GL連携後On)
                sql.add(" ,?", dtl.getSihaKbn()); // 仕入区分
                sql.add(" ,?", dtl.getSeqNoSiha()); // 仕入通番(区分毎)
                sql.add(" ,?", bean.getScHdr().getVesselCode()); // 船コード
                sql.add(" ,?", dtl.getNengetu()); // 年月度
                sql.add(" ,?", dtl.getOrderNo()); // 発注No
                if (dtl.getSeqNoSc() > -1) {
                    sql.add(" ,?", dtl.getSeqNoSc()); // 船費年月別明細通番
                }
                if (!Util.isNullOrEmpty(dtl.getEraseSlipNo())) {
                    sql.add(" ,?", dtl.getEraseSlipDate());
                    sql.add(" ,?", dtl.getEraseSlipNo());
                    sql.add(" ,?", dtl.getEraseSlipSeqNo());
                }
                sql.add(" ,?", dtl.getScKbn()); // 船費区分
                sql.add(" ,?", dtl.getGrpCode()); // 品目グループ
                sql.add(" ,?", dtl.getItmCode()); // 品目コード
                sql.add(" ,?", dtl.getCustCode()); // 明細取引先(チャータ契約No)
                sql.add(" ,?", dtl.getRemark()); // 明細摘要
                sql.add(" ,?", dtl.getAmtLcl()); // 現地金額
                sql.add(" ,?", dtl.getCurCode()); // 通貨コード
                sql.add(" ,?", dtl.getExRate()); // 通貨レート
                sql.add(" ,?", dtl.getAmtBase()); // 本位金額
                sql.add(" ,?", dtl.getAvcCode()); // 建値コード
                sql.add(" ,?", dtl.getZeiCalc()); // 税区分
                sql.add(" ,?", dtl.getZeiKin()); // 消費税額(本位)
                sql.add(" ,?", dtl.getInZeiKin()); // 消費税額(現地)
                sql.add(" ,?", dtl.getZeiCode()); // 消費税コード
                sql.add(" ,?", dtl.getZeiRate()); // 消費税率
                sql.add(" ,?", dtl.getDepCode()); // 部門コード
                // Details follow the header's input-date rule and are driven by the header's input
                // date, so the header and its details carry the same dates.
                if (Util.isNullOrEmpty(bean.getScHdr().getInpDate())) {
                    sql.addYMDHMS(" ,?", getNow()); // 登録日
                } else {
                    sql.addYMDHMS(" ,?", bean.getScHdr().getInpDate()); // 登録日
                }
                if (!Util.isNullOrEmpty(bean.getScHdr().getInpDate())) {
                    sql.addYMDHMS(" ,?", getNow()); // 更新日
                }
                sql.add(" ,?", getProgramCode()); // プログラムＩＤ
                sql.add(" ,?", getUserCode()); // ユーザーＩＤ
                sql.add(" ) ");

                DBUtil.execute(conn, sql);

                // After the detail is stored, its source ship cost detail is marked paid and
                // linked to this slip. updateShipCostDetail later clears the pay day, invoice
                // fields and slip link again.
                if (dtl.getSeqNoSc() > -1) {
                    sql = new SQLCreator();

                    sql.add(" UPDATE SC_SHIP_COST_DTL SET "); // 船用品・その他費用明細更新
                    // The actual pay day is the header's due date when it is present, and
                    // otherwise the slip date. For example, a slip with no due date records its
                    // own slip date.
                    if (!Util.isNullOrEmpty(bean.getScHdr().getDueDate())) {
                        sql.add("  ACTUAL_PAYDAY = ?", bean.getScHdr().getDueDate()); // 実際支払日
                    } else {
                        sql.add("  ACTUAL_PAYDAY = ?", bean.getScHdr().getSlipDate()); // 実際支払日
                    }
                    sql.add(" ,PAYMENT_DATE = ?", bean.getScHdr().getSlipDate()); // 支払日
                    sql.add(" ,STATUS_KBN = ?", OrderStatus.PAID.code); // ステータス区分
                    // The paid amounts are the line's local and base amounts, so amounts edited on
                    // the payment go back into the order detail.
                    sql.add(" ,ACT_AMOUNT = ?", dtl.getAmtLcl()); // 実際額
                    sql.add(" ,BASE_ACT_AMOUNT = ?", dtl.getAmtBase()); // 実際額(本位通貨)
                    sql.add(" ,SEI_DATE = ?", bean.getScHdr().getBillDate()); // 請求書日付
                    sql.add(" ,SEI_NO = ?", bean.getScHdr().getBillNo()); // 請求書番号
                    sql.add(" ,DEN_NO = ?", bean.getSlipNo()); // 仕訳No
                    sql.add(" ,PRG_ID = ?", getProgramCode()); // プログラムID
                    sql.add(" ,USR_ID = ?", getUserCode()); // ユーザID
                    sql.addYMDHMS(" ,UPD_DATE = ?", getNow()); // 更新日
                    // The order detail is matched by own company, order number and sequence
                    // number.
                    sql.add(" WHERE KAI_CODE = ?", dtl.getOwnCode()); // 自社コード
                    sql.add("   AND ORDER_NO = ?", dtl.getOrderNo()); // 発注No
                    sql.add("   AND SEQ_NO = ?", dtl.getSeqNoSc()); // 船費年月別明細通番

                    DBUtil.execute(conn, sql);
                }

            }

        } catch (Exception e) {

            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }

    }

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans2.sc.model.payment.PaymentScDao#getScSlipList(jp.co.zaltefen.trans2.sc.model.payment.PaymentScSearchCondition)
     */
    @Override
    public List<SC_SIHA_HDR> getScSlipList(PaymentScSearchCondition condition) throws TException {
        // Lists payment slips for searching. An inner query starts from journal detail rows and
        // joins the GL and AP journal headers for their SWK_SHR_KBN flags, plus the payment
        // header, vessel and partner for display. The outer query drops slips whose GL or AP flag
        // is 1 and groups the remaining rows.
        Connection conn = DBUtil.getConnection();
        List<SC_SIHA_HDR> list = new ArrayList<SC_SIHA_HDR>();
        SQLCreator sql = new SQLCreator();
        try {

            sql.add(" SELECT ");
            sql.add("    KAI_CODE ");
            sql.add("   ,DEN_NO ");
            sql.add("   ,DEN_DATE ");
            sql.add("   ,SIHA_DATE ");
            sql.add("   ,OWN_CODE ");
            sql.add("   ,SIHA_CODE ");
            sql.add("   ,TRI_NAME_S");
            sql.add("   ,VSL_CODE ");
            sql.add("   ,VSL_NAME_S ");
            sql.add("   ,CUR_CODE ");
            sql.add("   ,OD_KBN ");
            sql.add("   ,DEN_TEK ");
            sql.add("   ,SWK_UPD_KBN ");
            sql.add("   ,GL_SHR_KBN ");
            sql.add("   ,AP_SHR_KBN ");
            sql.add(" FROM ( ");
            sql.add("        SELECT ");
            sql.add("         hdr.KAI_CODE ");
            sql.add("        ,hdr.DEN_NO ");
            sql.add("        ,hdr.DEN_DATE ");
            sql.add("        ,hdr.SIHA_DATE ");
            sql.add("        ,hdr.OWN_CODE ");
            sql.add("        ,hdr.SIHA_CODE ");
            sql.add("        ,tri.TRI_NAME_S AS TRI_NAME_S");
            sql.add("        ,hdr.VSL_CODE ");
            sql.add("        ,vsl.VESSEL_NAME_S AS VSL_NAME_S");
            sql.add("        ,hdr.CUR_CODE ");
            sql.add("        ,hdr.OD_KBN ");
            sql.add("        ,hdr.DEN_TEK ");
            sql.add("        ,dtl.SWK_UPD_KBN ");
            // A slip with no GL or AP header row gets 0 instead of null, so the later "<> 1" tests
            // keep it; a null would make those tests unknown and drop the row.
            sql.add("        ,(CASE WHEN gl.SWK_SHR_KBN IS NULL THEN 0 ELSE gl.SWK_SHR_KBN END) AS GL_SHR_KBN ");
            sql.add("        ,(CASE WHEN ap.SWK_SHR_KBN IS NULL THEN 0 ELSE ap.SWK_SHR_KBN END) AS AP_SHR_KBN ");
            sql.add("        FROM SWK_DTL dtl ");
            sql.add("        LEFT JOIN GL_SWK_HDR gl  ON dtl.KAI_CODE = gl.KAI_CODE ");
            sql.add("                                AND dtl.SWK_DEN_NO = gl.SWK_DEN_NO ");
            sql.add("        LEFT JOIN AP_SWK_HDR ap  ON dtl.KAI_CODE = ap.KAI_CODE ");
            sql.add("                                AND dtl.SWK_DEN_NO = ap.SWK_DEN_NO ");
            sql.add("        LEFT JOIN SC_SIHA_HDR hdr  ON hdr.KAI_CODE = dtl.KAI_CODE ");
            sql.add("                                  AND hdr.DEN_NO = dtl.SWK_DEN_NO ");
            sql.add("        LEFT JOIN CM_VESSEL_MST vsl  ON hdr.KAI_CODE = vsl.KAI_CODE ");
            sql.add("                                    AND hdr.VSL_CODE = vsl.VESSEL_CODE ");
            sql.add("        LEFT JOIN TRI_MST tri  ON hdr.KAI_CODE = tri.KAI_CODE ");
            sql.add("                              AND hdr.SIHA_CODE = tri.TRI_CODE ");
            sql.add("        WHERE 1 = 1 ");
            if (!Util.isNullOrEmpty(condition.getKaiCode())) {
                sql.add("        AND hdr.KAI_CODE = ?", condition.getKaiCode()); // 会社コード
            }
            // Code filters use addLikeFront, while the name and remark filters use addLikeAmbi.
            if (!Util.isNullOrEmpty(condition.getSlipNoLike())) {
                sql.addLikeFront("        AND hdr.DEN_NO ?", condition.getSlipNoLike()); // 伝票ＮＯ
            }
            // The slip date bounds are tested against null, whereas the due date bounds are tested
            // with Util.isNullOrEmpty.
            if (condition.getSlipDateFrom() != null) {
                sql.add("        AND hdr.DEN_DATE >= ?", condition.getSlipDateFrom()); // 伝票日付From
            }
            if (condition.getSlipDateTo() != null) {
                sql.add("        AND hdr.DEN_DATE <= ?", condition.getSlipDateTo()); // 伝票日付To
            }
            if (!Util.isNullOrEmpty(condition.getSihaDueDateFrom())) {
                sql.add("        AND hdr.SIHA_DATE >= ?", condition.getSihaDueDateFrom()); // 仕入日付From
            }
            if (!Util.isNullOrEmpty(condition.getSihaDueDateTo())) {
                sql.add("        AND hdr.SIHA_DATE <= ?", condition.getSihaDueDateTo()); // 仕入日付To
            }

            // 複数条件
            if (condition.getSlipStateIntList() != null && !condition.getSlipStateIntList().isEmpty()) {
                sql.add("        AND dtl.SWK_UPD_KBN IN ");
                sql.addIntInStatement(condition.getSlipStateIntList());
            }
            if (!Util.isNullOrEmpty(condition.getCustomerCodeLike())) {
                sql.addLikeFront("        AND hdr.SIHA_CODE ? ", condition.getCustomerCodeLike()); // 仕入先ｺｰﾄﾞ
            }
            if (!Util.isNullOrEmpty(condition.getCustomerNamesLike())) {
                sql.addLikeAmbi("        AND tri.TRI_NAME_S ? ", condition.getCustomerNamesLike()); // 仕入先名
            }
            if (!Util.isNullOrEmpty(condition.getVesselCodeLike())) {
                sql.addLikeFront("        AND hdr.VSL_CODE ? ", condition.getVesselCodeLike()); // 船ｺｰﾄﾞ
            }
            if (!Util.isNullOrEmpty(condition.getVesselNamesLike())) {
                sql.addLikeAmbi("        AND vsl.VESSEL_NAME_S ? ", condition.getVesselNamesLike()); // 船名
            }
            // 通貨コード
            if (!Util.isNullOrEmpty(condition.getCurrencyCodeLike())) {
                sql.addLikeFront("        AND hdr.CUR_CODE ? ", condition.getCurrencyCodeLike());
            }
            // 注残区分
            if (condition.getOdType() != null) {
                sql.add("        AND hdr.OD_KBN = ? ", condition.getOdType().code);
            }
            // 仕入摘要
            if (!Util.isNullOrEmpty(condition.getRemarkLike())) {
                sql.addLikeAmbi("       AND hdr.DEN_TEK ?", condition.getRemarkLike());
            }
            sql.add("      ) ");

            // MySQL requires an alias on a derived table, so the alias is added only when MySQL is
            // in use.
            if (DBUtil.isUseMySQL) {
                sql.add(" AS temp01 ");
            }
            sql.add(" WHERE 1 = 1 ");
            // 仕訳を作成済みの場合、更新不可

            sql.add(" AND GL_SHR_KBN <> ?", 1); // GL未出力の場合
            sql.add(" AND AP_SHR_KBN <> ?", 1); // AP未出力の場合

            // A slip has many journal detail rows. Grouping by every selected column folds them
            // into one row per slip, unless those rows differ in SWK_UPD_KBN, in which case the
            // slip appears once for each distinct state.
            sql.add(" GROUP BY ");
            sql.add("    KAI_CODE ");
            sql.add("   ,DEN_NO ");
            sql.add("   ,DEN_DATE ");
            sql.add("   ,SIHA_DATE ");
            sql.add("   ,OWN_CODE ");
            sql.add("   ,SIHA_CODE ");
            sql.add("   ,TRI_NAME_S ");
            sql.add("   ,VSL_CODE ");
            sql.add("   ,VSL_NAME_S ");
            sql.add("   ,CUR_CODE ");
            sql.add("   ,OD_KBN ");
            sql.add("   ,DEN_TEK ");
            sql.add("   ,SWK_UPD_KBN ");
            sql.add("   ,GL_SHR_KBN ");
            sql.add("   ,AP_SHR_KBN ");

            sql.add(" ORDER BY ");
            sql.add("    KAI_CODE ");
            sql.add("   ,DEN_NO ");
            sql.add("   ,DEN_DATE ");
            sql.add("   ,SIHA_DATE ");
            sql.add("   ,OWN_CODE ");
            sql.add("   ,SIHA_CODE ");
            sql.add("   ,TRI_NAME_S ");
            sql.add("   ,VSL_CODE ");
            sql.add("   ,VSL_NAME_S ");
            sql.add("   ,CUR_CODE ");
            sql.add("   ,OD_KBN ");
            sql.add("   ,DEN_TEK ");
            sql.add("   ,SWK_UPD_KBN ");
            sql.add("   ,GL_SHR_KBN ");
            sql.add("   ,AP_SHR_KBN ");

            // 一覧抽出
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            list = mapping_sliplist(rs);

            // クローズ
            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return list;
    }

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans2.sc.model.payment.PaymentScDao#getScSlipDtl(jp.co.zaltefen.trans2.sc.model.payment.PaymentScSearchCondition)
     */
    @Override
    public PaymentSlip getScSlipDtl(PaymentScSearchCondition condition) throws TException {
        // Loads one payment slip for editing with two queries on one connection: first the header
        // with names from the masters, then the details with the journal line each detail clears.
        // The header is mapped, and its journal header and attachments are fetched through
        // getSwkHdr; both are set on the returned PaymentSlip before the details are read.
        Connection conn = DBUtil.getConnection();
        PaymentSlip ps = new PaymentSlip();

        try {

            SQLCreator sql = new SQLCreator();

            sql.add(" SELECT ");
            sql.add("     hdr.KAI_CODE "); //会社コード
            sql.add("    ,hdr.DEN_DATE "); //伝票日付
            sql.add("    ,hdr.DEN_NO "); //伝票番号
            sql.add("    ,hdr.OD_KBN "); //OD区分
            sql.add("    ,hdr.SIHA_CODE "); //仕入先コード
            sql.add("    ,tri.TRI_NAME_S "); //仕入先名
            sql.add("    ,hdr.OWN_CODE "); //自社コード
            sql.add("    ,env.KAI_NAME_S "); //自社名
            sql.add("    ,hdr.VSL_CODE "); //船コード
            sql.add("    ,vsl.VESSEL_NAME_S "); //船コード名
            sql.add("    ,hdr.DEP_CODE "); //部門コード
            sql.add("    ,dep.DEP_NAME_S "); //部門名
            sql.add("    ,hdr.TJK_CODE "); //支払条件
            sql.add("    ,bnk.BNK_NAME_S "); //銀行名
            sql.add("    ,bnk.BNK_STN_NAME_S "); //支店名
            sql.add("    ,hdr.INV_DATE "); //請求書日付
            sql.add("    ,hdr.INV_NO "); //請求書番号
            sql.add("    ,hdr.SIHA_DATE "); //仕入日付
            sql.add("    ,hdr.CUR_CODE "); //通貨コード
            sql.add("    ,cur.CUR_NAME_S "); //通貨名
            sql.add("    ,hdr.CUR_RATE ");//通貨レート
            sql.add("    ,hdr.DEN_TEK_CODE ");//摘要コード
            sql.add("    ,hdr.DEN_TEK "); //伝票摘要
            sql.add("    ,dtl.DEN_SYU_CODE "); //伝票種別コード
            sql.add("    ,hdr.LCL_AMOUNT IN_KIN "); //現地金額
            sql.add("    ,hdr.BASE_AMOUNT KIN "); //本位金額
            sql.add("    ,hdr.INP_DATE "); //登録日
            sql.add("    ,hdr.UPD_DATE "); //更新日
            sql.add(" FROM SC_SIHA_HDR hdr ");//船費支払ヘッダ

            sql.add("     LEFT OUTER JOIN ENV_MST env ");//会社情報マスタ
            sql.add("     ON  hdr.OWN_CODE = env.KAI_CODE ");

            sql.add("     LEFT OUTER JOIN BMN_MST dep "); //部門マスタ
            sql.add("     ON  hdr.OWN_CODE = dep.KAI_CODE ");
            sql.add("     AND hdr.DEP_CODE = dep.DEP_CODE ");

            sql.add("     LEFT OUTER JOIN CM_VESSEL_MST vsl "); //船マスタ
            sql.add("     ON  hdr.OWN_CODE = vsl.KAI_CODE ");
            sql.add("     AND hdr.VSL_CODE = vsl.VESSEL_CODE ");

            sql.add("     LEFT OUTER JOIN TRI_MST tri ");//取引先マスタ
            sql.add("     ON  hdr.KAI_CODE = tri.KAI_CODE ");
            sql.add("     AND hdr.SIHA_CODE = tri.TRI_CODE ");

            sql.add("     LEFT OUTER JOIN TRI_SJ_MST sj ");//取引先支払先マスタ
            sql.add("     ON  hdr.KAI_CODE = sj.KAI_CODE ");
            sql.add("     AND hdr.TJK_CODE = sj.TJK_CODE ");
            sql.add("     AND hdr.SIHA_CODE = sj.TRI_CODE ");

            sql.add("     LEFT OUTER JOIN BNK_MST bnk ");//銀行マスタ
            sql.add("     ON  sj.BNK_CODE = bnk.BNK_CODE ");
            sql.add("     AND sj.BNK_STN_CODE = bnk.BNK_STN_CODE ");

            sql.add("     LEFT OUTER JOIN CUR_MST cur ");//通貨マスタ
            sql.add("     ON  hdr.KAI_CODE = cur.KAI_CODE ");
            sql.add("     AND hdr.CUR_CODE = cur.CUR_CODE ");

            // The inner join to the first journal line of book 1 with adjustment type 0 or 1
            // supplies DEN_SYU_CODE. A header with no such journal line returns no row, so the
            // header object stays empty.
            sql.add("     INNER JOIN SWK_DTL dtl ");//仕訳データ取込明細
            sql.add("     ON  hdr.KAI_CODE = dtl.KAI_CODE ");
            sql.add("     AND hdr.DEN_NO = dtl.SWK_DEN_NO ");
            sql.add("     AND dtl.SWK_GYO_NO = 1 ");
            sql.add("     AND SWK_BOOK_NO = 1 ");
            sql.add("     AND SWK_ADJ_KBN IN (0, 1) ");
            sql.add(" WHERE 1 = 1 ");

            // Both filters are optional. With neither of them, every header matches and
            // mappingSlipScHdr keeps the values of the last row read.
            if (!Util.isNullOrEmpty(condition.getKaiCode())) {
                sql.add(" AND hdr.KAI_CODE = ?", condition.getKaiCode()); // 会社コード
            }
            if (!Util.isNullOrEmpty(condition.getSlipNo())) {
                sql.add(" AND hdr.DEN_NO = ?", condition.getSlipNo()); //伝票番号
            }

            // 一覧抽出
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // The header must be mapped before getSwkHdr is called, because that lookup uses the
            // header's company code and slip number.
            SC_SIHA_HDR scHdr = mappingSlipScHdr(rs);
            SWK_HDR swkHdr = getSwkHdr(scHdr);

            // 返却値設定
            ps.setScHdr(scHdr);
            ps.setSwkHdr(swkHdr);

            // The builder is replaced for the detail query. Besides the detail's own columns, this
            // query selects item-master account codes and a second set of journal columns for the
            // line being cleared.
            sql = new SQLCreator();

            sql.add(" SELECT ");
            sql.add("  dtl.KAI_CODE "); // 会社コード
            sql.add(" ,dtl.DEN_DATE "); // 伝票日付
            sql.add(" ,dtl.DEN_NO "); // 伝票番号
            sql.add(" ,dtl.SWK_GYO_NO AS GYO_NO "); // 仕訳データ取込明細.SWK_行Ｎｏ
            sql.add(" ,dtl.SIHA_KBN "); // 仕入区分
            sql.add(" ,dtl.SIHA_SEQ_NO "); // 仕入通番
            sql.add(" ,dtl.NEN_GETU "); // 年月度
            sql.add(" ,dtl.ORDER_NO "); // オーダーＮＯ
            sql.add(" ,dtl.SEQ_NO "); // 船費年月別明細通番
            sql.add(" ,dtl.SC_KBN "); // 船費区分(T3)
            sql.add(" ,dtl.SC_ITEM_GRP_CODE "); // 船費グループコード
            sql.add(" ,grp.COST_ITEM_GRP_NAMES "); // 船費グループ名
            sql.add(" ,dtl.SC_ITEM_CODE "); // 船費品目コード
            sql.add(" ,itm.CFP_SUBJECT_CODE "); // CFP報告品目コード
            sql.add(" ,itm.KMK_CODE "); // 科目コード
            sql.add(" ,itm.HKM_CODE "); // 補助コード
            sql.add(" ,itm.UKM_CODE "); // 内訳科目コード
            sql.add(" ,itm.LAUNCH_KMK_CODE "); // (航海)科目コード
            sql.add(" ,itm.LAUNCH_HKM_CODE "); // (航海)補助コード
            sql.add(" ,itm.LAUNCH_UKM_CODE "); // (航海)内訳コード
            sql.add(" ,itm.SELL_KMK_CODE "); // (売上時)科目コード
            sql.add(" ,itm.SELL_HKM_CODE "); // (売上時)補助科目コード
            sql.add(" ,itm.SELL_UKM_CODE "); // (売上時)内訳科目コード
            sql.add(" ,itm.SHIP_COST_ITEM_NAMES "); // 船費品目名
            sql.add(" ,dtl.KESI_DEN_DATE "); // 消込用伝票日付
            sql.add(" ,dtl.KESI_DEN_NO "); // 消込用伝票番号
            sql.add(" ,dtl.KESI_GYO_NO "); // 消込用伝票行NO
            sql.add(" ,dtl.CHTR_CODE "); // 明細取引先(チャータ契約No)
            sql.add(" ,cht.TRI_NAME_S CHT_NAME_S "); // 取引先名
            sql.add(" ,dtl.MEMO "); // 明細摘要
            sql.add(" ,dtl.LCL_AMOUNT "); // 現地金額
            sql.add(" ,dtl.CUR_RATE "); // 通貨レート
            sql.add(" ,dtl.CUR_CODE "); // 通貨コード
            sql.add(" ,cur.DEC_KETA "); // 通貨小数点以下桁数
            sql.add(" ,dtl.BASE_AMOUNT "); // 本位金額
            sql.add(" ,dtl.TATE_CODE "); // 建値コード
            sql.add(" ,tat.TRI_NAME_S TATE_NAME_S "); // 取引先名
            sql.add(" ,dtl.FA_TRADE_NO "); // FA取引No
            sql.add(" ,dtl.INP_DATE "); // 登録日付
            sql.add(" ,dtl.UPD_DATE "); // 更新日付
            sql.add(" ,dtl.PRG_ID "); // プログラムＩＤ
            sql.add(" ,dtl.USR_ID "); // ユーザＩＤ

            sql.add(" ,dtl.ZEI_KBN "); // 税区分
            sql.add(" ,dtl.ZEI_KIN "); // 消費税額
            sql.add(" ,dtl.IN_ZEI_KIN "); // 消費税額(現地)
            sql.add(" ,dtl.ZEI_CODE "); // 消費税コード
            sql.add(" ,dtl.ZEI_RATE "); // 消費税率
            sql.add(" ,dtl.DEP_CODE "); // 部門コード

            // 仕訳用項目
            sql.add(" ,swk.KAI_CODE SWK_KAI_CODE "); // 会社コード
            sql.add(" ,swk.SWK_DEN_DATE "); // 伝票日付
            sql.add(" ,swk.SWK_DEN_NO "); // 伝票番号
            sql.add(" ,swk.SWK_GYO_NO "); // 明細行No
            sql.add(" ,swk.SWK_NENDO "); // 年度情報
            sql.add(" ,swk.SWK_TUKIDO "); // 月度情報
            sql.add(" ,swk.SWK_SEI_NO "); // 請求書番号
            sql.add(" ,swk.SWK_DC_KBN "); // 借方貸方区分
            sql.add(" ,swk.SWK_KMK_CODE "); // 科目コード
            sql.add(" ,swk.SWK_HKM_CODE "); // 補助科目コード
            sql.add(" ,swk.SWK_UKM_CODE "); // 内訳科目コード
            sql.add(" ,swk.SWK_DEP_CODE "); // 部門コード
            sql.add(" ,swk.SWK_ZEI_KBN "); // 税込・税抜区分
            sql.add(" ,swk.SWK_KIN "); // 本位利用者金額
            sql.add(" ,swk.SWK_ZEI_KIN "); // 消費税額
            sql.add(" ,swk.SWK_ZEI_CODE "); // 消費税コード
            sql.add(" ,swk.SWK_ZEI_RATE "); // 消費税率
            sql.add(" ,swk.SWK_GYO_TEK_CODE "); // 行摘要コード
            sql.add(" ,swk.SWK_GYO_TEK "); // 摘要（行摘要)
            sql.add(" ,swk.SWK_TRI_CODE "); // 取引先コード
            sql.add(" ,swk.SWK_EMP_CODE "); // 社員コード
            sql.add(" ,swk.SWK_KNR_CODE_1 "); // 管理コード1
            sql.add(" ,swk.SWK_KNR_CODE_2 "); // 管理コード2
            sql.add(" ,swk.SWK_KNR_CODE_3 "); // 管理コード3
            sql.add(" ,swk.SWK_KNR_CODE_4 "); // 管理コード4
            sql.add(" ,swk.SWK_KNR_CODE_5 "); // 管理コード5
            sql.add(" ,swk.SWK_KNR_CODE_6 "); // 管理コード6
            sql.add(" ,swk.SWK_HM_1 "); // 補助項目1
            sql.add(" ,swk.SWK_HM_2 "); // 補助項目2
            sql.add(" ,swk.SWK_HM_3 "); // 補助項目3
            sql.add(" ,swk.SWK_AUTO_KBN "); // 自動集計区分
            sql.add(" ,swk.SWK_DATA_KBN "); // データ区分
            sql.add(" ,swk.SWK_UPD_KBN "); // データ更新区分
            sql.add(" ,swk.SWK_KSN_KBN "); // 残高集計区分
            sql.add(" ,swk.SWK_AT_KMK_CODE "); // 相手科目コード
            sql.add(" ,swk.SWK_AT_HKM_CODE "); // 相手補助科目コード
            sql.add(" ,swk.SWK_AT_UKM_CODE "); // 相手内訳科目コード
            sql.add(" ,swk.SWK_AT_DEP_CODE "); // 相手部門コード
            sql.add(" ,swk.INP_DATE "); // 登録日
            sql.add(" ,swk.UPD_DATE "); // 更新日
            sql.add(" ,swk.PRG_ID "); // プログラムＩＤ
            sql.add(" ,swk.USR_ID "); // ユーザＩＤ
            sql.add(" ,swk.SWK_K_KAI_CODE "); // 他会社情報
            sql.add(" ,swk.SWK_CUR_CODE "); // 通貨コード
            sql.add(" ,swk.SWK_CUR_RATE "); // 通貨レート
            sql.add(" ,swk.SWK_IN_KIN "); // 現地利用者金額
            sql.add(" ,swk.SWK_TUKE_KBN "); // 付属情報区分
            sql.add(" ,swk.SWK_IN_ZEI_KIN "); // 現地利用者消費税額
            sql.add(" ,swk.SWK_KESI_KBN "); // 消込区分
            sql.add(" ,swk.SWK_KESI_DATE "); // 消込用伝票日付
            sql.add(" ,swk.SWK_KESI_DEN_NO "); // 消込用伝票番号
            sql.add(" ,swk.SWK_SOUSAI_DATE "); // 相殺用伝票日付
            sql.add(" ,swk.SWK_SOUSAI_DEN_NO "); // 相殺用伝票番号
            sql.add(" ,swk.SWK_SOUSAI_GYO_NO "); // 相殺用明細行番号
            sql.add(" ,swk.HAS_DATE "); // 発生日付
            sql.add(" ,swk.DEN_SYU_CODE "); // 伝票種別コード
            sql.add(" ,swk.SWK_BOOK_NO "); // シナリオ番号
            sql.add(" ,swk.SWK_ADJ_KBN "); // 伝票調整区分

            // Details join their header on company, slip date and slip number, so a detail whose
            // date differs from its header's date is not returned.
            sql.add(" FROM SC_SIHA_DTL dtl "); // 船費支払明細
            sql.add(" INNER JOIN SC_SIHA_HDR hdr "); // 船費支払ヘッダ
            sql.add("   ON dtl.KAI_CODE = hdr.KAI_CODE ");
            sql.add("  AND dtl.DEN_DATE = hdr.DEN_DATE ");
            sql.add("  AND dtl.DEN_NO = hdr.DEN_NO ");
            // The partner master is joined twice under different aliases, once for CHTR_CODE and
            // once for TATE_CODE, and each join supplies its own name column.
            sql.add(" LEFT OUTER JOIN TRI_MST cht "); // 取引先マスタ
            sql.add("   ON dtl.KAI_CODE = cht.KAI_CODE ");
            sql.add("  AND  dtl.CHTR_CODE =cht.TRI_CODE ");

            sql.add(" LEFT OUTER JOIN TRI_MST tat "); // 取引先マスタ
            sql.add("   ON dtl.KAI_CODE = tat.KAI_CODE ");
            sql.add("  AND  dtl.TATE_CODE =tat.TRI_CODE ");
            // The group and item masters are keyed by the header's own company code, not by the
            // detail's company code.
            sql.add(" LEFT OUTER JOIN OW_COST_ITEM_GRP_MST grp "); // 船費品目グループマスタ
            sql.add("   ON  hdr.OWN_CODE = grp.KAI_CODE ");
            sql.add("  AND dtl.SC_ITEM_GRP_CODE = grp.COST_ITEM_GRP_CODE ");
            sql.add(" LEFT OUTER JOIN OW_KMK_LINK_MST itm "); // 科目リンクマスタ
            sql.add("   ON  hdr.OWN_CODE = itm.KAI_CODE ");
            sql.add("  AND dtl.SC_ITEM_CODE = itm.CFP_SUBJECT_CODE ");

            sql.add(" LEFT OUTER JOIN CUR_MST cur "); //  通貨マスタ
            sql.add(" ON  cur.KAI_CODE = dtl.KAI_CODE ");
            sql.add(" AND cur.CUR_CODE = dtl.CUR_CODE ");

            // The journal line that a detail clears is found through KESI_DEN_NO and KESI_GYO_NO,
            // limited to book 1 with adjustment type 0 or 1. Details that clear nothing get null
            // journal columns.
            sql.add(" LEFT OUTER JOIN ( ");

            sql.add("             SELECT * FROM SWK_DTL ");
            sql.add("             WHERE SWK_BOOK_NO = 1 ");
            sql.add("             AND   SWK_ADJ_KBN IN (0, 1) ");

            sql.add("            ) swk ");
            sql.add("  ON  hdr.OWN_CODE    = swk.KAI_CODE ");
            sql.add("  AND dtl.KESI_DEN_NO = swk.SWK_DEN_NO ");
            sql.add("  AND dtl.KESI_GYO_NO = swk.SWK_GYO_NO ");
            // The slip number filter is required in this query, unlike in the header query.
            sql.add(" WHERE dtl.DEN_NO = ?", condition.getSlipNo()); // 伝票番号

            if (!Util.isNullOrEmpty(condition.getKaiCode())) {
                sql.add(" AND dtl.KAI_CODE = ?", condition.getKaiCode()); // 会社コード
            }

            sql.add(" ORDER BY dtl.SIHA_KBN, dtl.SIHA_SEQ_NO ");

            // 一覧抽出
            statement = DBUtil.getStatement(conn);
            rs = DBUtil.select(statement, sql);

            // The header's own company is passed so that the item and tax lookups in
            // mappingSlipScDtl use it for every line.
            ps.setScPayList(mappingSlipScDtl(rs, scHdr.getOwnCode()));

            // クローズ
            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
        return ps;

    }

    /**
     * 仕訳ヘッダ情報取得
     * @param scHdr 船費支払ヘッダ情報
     * @return 仕訳ヘッダ情報
     * @throws TException
     */
    protected SWK_HDR getSwkHdr(SC_SIHA_HDR scHdr) throws TException {
        // 検索条件
        SlipCondition condition = new SlipCondition();
        // Finds the journal header that shares the payment slip's company code and slip number,
        // taking the first if the manager returns several, and returns null when there is none.
        // Its attachments are then loaded and set on it.
        condition.setCompanyCode(scHdr.getLoginCompanyCode());
        condition.setSlipNo(scHdr.getSlipNo());

        SlipManager manager = (SlipManager) getComponent(SlipManager.class);
        List<SWK_HDR> hdrList = manager.getHeader(condition);
        if (hdrList == null || hdrList.isEmpty()) {
            return null;
        }

        SWK_HDR hdr = hdrList.get(0);

        SlipAttachmentManager attachManager = (SlipAttachmentManager) getComponent(SlipAttachmentManager.class);
        // Attachments are fetched by the journal header's own company code and slip number; when
        // none exist, an empty list is set instead of null.
        List<SWK_ATTACH> attachments = attachManager.get(hdr.getKAI_CODE(), hdr.getSWK_DEN_NO());
        if (attachments == null || attachments.isEmpty()) {
            attachments = new ArrayList<SWK_ATTACH>();
        }
        hdr.setAttachments(attachments);

        return hdr;
    }

    /**
     * 仕訳データ雛形
     * @param bean 仕訳雛形算出引数ヘッダ情報
     * @return 仕訳データ雛形情報
     */
    @Override
    public Slip createSlips(PaymentSlip bean) throws TException {
        // Turns an edited payment slip into a journal Slip. The stored journal header is reused,
        // each payment line becomes one journal line, a balancing line is appended when the header
        // totals are non-zero, and synchDetails runs last. Nothing is written to the database
        // here.
        Slip slip = new Slip();

        // ヘッダ情報設定
        slip.setHeader(bean.getSwkHdr());

        List<SWK_DTL> list = new ArrayList<SWK_DTL>();
        for (SC_SIHA_DTL scDtl : bean.getScPayList()) {

            // A line with isBsEraseFlg set that already carries a loaded journal line reuses that
            // line, keeping its accounts and clearing keys; only its side, amounts and remark are
            // refreshed. All other lines are built new by createSwkDtl.
            if (scDtl.isBsEraseFlg() && scDtl.getSwkDtl() != null) {
                SWK_DTL swk = scDtl.getSwkDtl();

                // Here the side follows the sign of the local amount, and a credit stores negated
                // amounts so that both fields end up positive. For example, a local amount of -200
                // with base -20000 becomes a credit of 200 and 20000. A zero local amount takes
                // the credit branch with zero amounts.
                if (scDtl.getAmtLcl().compareTo(BigDecimal.ZERO) == 1) {
                    swk.setSWK_DC_KBN(Dc.DEBIT.value); // 借方
                    swk.setSWK_IN_KIN(scDtl.getAmtLcl()); // 現地利用者金額
                    swk.setSWK_KIN(scDtl.getAmtBase()); // 本位金利用者金額
                } else {
                    swk.setSWK_DC_KBN(Dc.CREDIT.value); // 貸方
                    swk.setSWK_IN_KIN(scDtl.getAmtLcl().multiply(BigDecimal.valueOf(-1))); // 現地利用者金額
                    swk.setSWK_KIN(scDtl.getAmtBase().multiply(BigDecimal.valueOf(-1))); // 本位金利用者金額
                }
                swk.setSWK_GYO_TEK(scDtl.getRemark()); // 摘要

                list.add(swk);
                continue;
            }

            // New lines take the currency code and vessel from the header and the vessel placement
            // rules from the control.
            list.add(createSwkDtl(bean.getScHdr(), scDtl, bean.getScControl()));
        }

        // 差引行作成
        if (BigDecimal.ZERO.compareTo(bean.getScHdr().getInKin()) != 0 || BigDecimal.ZERO.compareTo(bean.getScHdr().getKin()) != 0) {
            list.add(createSwkDtlBalance(bean.getScHdr(), bean.getScControl()));
        }

        slip.addDetails(list);
        // This runs after addDetails, so the balancing line, which is added last, is included too.
        slip.synchDetails(); // 行番号再設定

        return slip;
    }

    /**
     * 仕訳データ(差引行)雛形
     * @param scHdr
     * @param ctrl
     * @return
     * @throws TException
     */
    protected SWK_DTL createSwkDtlBalance(SC_SIHA_HDR scHdr, SCControl ctrl) throws TException {
        // Builds the single line that balances the slip against the payable account. Its side
        // comes from the sign of the header's base total, its account codes are the header's AP
        // codes, and it carries no tax. It is flagged with auto type 1, while the lines from
        // createSwkDtl get 0.
        SWK_DTL dtl = new SWK_DTL();

        // A base total of zero or more goes to credit with the amounts unchanged; a negative total
        // goes to debit with absolute values. For example, a base total of -30000 with local -300
        // becomes a debit of 30000 and 300. The local amount follows the base amount's sign, not
        // its own.
        if (scHdr.getKin().compareTo(BigDecimal.ZERO) >= 0) {
            // プラスの場合、貸方となる
            dtl.setSWK_DC_KBN(Dc.CREDIT.value);
            dtl.setSWK_KIN(scHdr.getKin());
            dtl.setSWK_IN_KIN(scHdr.getInKin());
        } else {
            // マイナスの場合、借方となる
            dtl.setSWK_DC_KBN(Dc.DEBIT.value);
            dtl.setSWK_KIN(scHdr.getKin().abs());
            dtl.setSWK_IN_KIN(scHdr.getInKin().abs());
        }

        dtl.setSWK_KMK_CODE(scHdr.getKmkCodeAp());
        dtl.setSWK_HKM_CODE(scHdr.getHkmCodeAp());
        dtl.setSWK_UKM_CODE(scHdr.getUkmCodeAp());
        // The header's department is set first and may be replaced by the vessel code in
        // setVesselToSlip when the control enables that.
        dtl.setSWK_DEP_CODE(scHdr.getDepCode());

        // SWK_KESI_KBN and, further down, SWK_TUKE_KBN are fixed at 0 on this line.
        dtl.setSWK_KESI_KBN(0);

        dtl.setSWK_GYO_TEK_CODE(null);
        // The line remark is the slip remark, with no remark code.
        dtl.setSWK_GYO_TEK(scHdr.getSlipRemark());
        dtl.setSWK_CUR_CODE(scHdr.getCurCode());
        dtl.setSWK_CUR_RATE(scHdr.getExRate());

        // The balancing line's date is the slip date, while payment lines use their own slip date.
        dtl.setHAS_DATE(scHdr.getSlipDate());

        // Both company fields use the login company, whereas createSwkDtl puts the own company in
        // SWK_K_KAI_CODE.
        dtl.setSWK_K_KAI_CODE(scHdr.getLoginCompanyCode());
        dtl.setKAI_CODE(scHdr.getLoginCompanyCode());

        dtl.setSWK_TUKE_KBN(0);

        // 当行のみ消費税を持たない
        dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
        dtl.setSWK_ZEI_CODE(null);
        dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
        dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
        dtl.setSWK_ZEI_RATE(null);

        // The invoice number goes on this line only; createSwkDtl does not set SWK_SEI_NO.
        dtl.setSWK_SEI_NO(scHdr.getBillNo());
        dtl.setSWK_AUTO_KBN(1);

        // 差引行の品目
        Item balanceItem = null;

        // AP品目が設定されていない場合
        if (scHdr.getApItem() == null) {
            // 抽出：品目マスタ
            balanceItem = getItem(dtl.getSWK_K_KAI_CODE(), dtl.getSWK_KMK_CODE(), dtl.getSWK_HKM_CODE(), dtl.getSWK_UKM_CODE());
        } else {
            // 優先品目
            balanceItem = scHdr.getApItem().getPreferedItem();
        }

        // 船マスタ使用区分チェック
        dtl = setVesselToSlip(dtl, scHdr.getVesselCode(), balanceItem, ctrl);

        // 仕入先コード
        dtl.setSWK_TRI_CODE(balanceItem.isUseCustomer() ? scHdr.getCustomerCode() : null);

        // Before this return, the line's item decides, through setVesselToSlip, which management
        // codes receive the vessel code and whether the customer code is filled in. That item is
        // the header's AP item's preferred item when one is set, and otherwise the preferred item
        // found from the login company and the AP account codes.
        return dtl;
    }

    /**
     * 仕訳データ(振替行)雛形
     * @param scHdr
     * @param scDtl
     * @param ctrl
     * @return
     * @throws TException
     */
    protected SWK_DTL createSwkDtl(SC_SIHA_HDR scHdr, SC_SIHA_DTL scDtl, SCControl ctrl) throws TException {
        // Builds the journal line for one payment line. The side comes from the sign of the base
        // amount, amounts and tax amounts are made positive, the account and department codes come
        // from the line, and the state is SlipState.ENTRY. The currency code comes from the
        // header, but the rate comes from the line.
        SWK_DTL dtl = new SWK_DTL();

        // A positive base amount makes a debit; a zero or negative amount makes a credit with
        // absolute values. For example, a base of -5000 with local -50 and tax -500 becomes a
        // credit of 5000, 50 and 500. A zero amount lands on the credit side with zero amounts.
        if (scDtl.getAmtBase().compareTo(BigDecimal.ZERO) == 1) {
            // プラスの場合、借方となる
            dtl.setSWK_DC_KBN(Dc.DEBIT.value);
            dtl.setSWK_IN_KIN(scDtl.getAmtLcl());
            dtl.setSWK_KIN(scDtl.getAmtBase());
            dtl.setSWK_IN_ZEI_KIN(DecimalUtil.toBigDecimalNVL(scDtl.getInZeiKin()));
            dtl.setSWK_ZEI_KIN(DecimalUtil.toBigDecimalNVL(scDtl.getZeiKin()));

        } else {
            // マイナスの場合、貸方となる
            dtl.setSWK_DC_KBN(Dc.CREDIT.value);
            dtl.setSWK_IN_KIN(scDtl.getAmtLcl().abs());
            dtl.setSWK_KIN(scDtl.getAmtBase().abs());
            dtl.setSWK_IN_ZEI_KIN(DecimalUtil.toBigDecimalNVL(scDtl.getInZeiKin()).abs());
            dtl.setSWK_ZEI_KIN(DecimalUtil.toBigDecimalNVL(scDtl.getZeiKin()).abs());
        }

        dtl.setSWK_KMK_CODE(scDtl.getKmkCode());
        dtl.setSWK_HKM_CODE(scDtl.getHkmCode());
        dtl.setSWK_UKM_CODE(scDtl.getUkmCode());
        dtl.setSWK_DEP_CODE(scDtl.getDepCode());

        dtl.setSWK_GYO_TEK_CODE(null);
        dtl.setSWK_GYO_TEK(scDtl.getRemark()); // 摘要

        dtl.setSWK_AUTO_KBN(0);
        dtl.setSWK_UPD_KBN(SlipState.ENTRY.value);
        dtl.setSWK_CUR_CODE(scHdr.getCurCode());
        // The rate is taken from the line, so lines on one slip may carry different rates under
        // the header's single currency code.
        dtl.setSWK_CUR_RATE(scDtl.getExRate());

        dtl.setHAS_DATE(scDtl.getSlipDate());

        // SWK_K_KAI_CODE takes the line's own company and KAI_CODE takes the line's company; the
        // item lookup below uses the own company.
        dtl.setSWK_K_KAI_CODE(scDtl.getOwnCode());
        dtl.setKAI_CODE(scDtl.getKaiCode());

        // When the line has no item, one is looked up by own company and account codes, which
        // gives null if either code is empty. Otherwise the line's item's preferred item is used.
        // The chosen item then decides the vessel placement and whether the line's customer code
        // is copied.
        Item detailItem = null;

        // 品目が入っていない場合
        if (Util.isNullOrEmpty(scDtl.getShipItem())) {
            // 抽出：品目マスタ
            detailItem = getItem(dtl.getSWK_K_KAI_CODE(), dtl.getSWK_KMK_CODE(), dtl.getSWK_HKM_CODE(), dtl.getSWK_UKM_CODE());

        } else {
            // 優先品目
            detailItem = scDtl.getShipItem().getPreferedItem();

        }

        // 船マスタ使用区分チェック
        dtl = setVesselToSlip(dtl, scHdr.getVesselCode(), detailItem, ctrl);

        // 仕入先コード
        dtl.setSWK_TRI_CODE(detailItem.isUseCustomer() ? scDtl.getCustCode() : null);

        // The tax type, code and rate are set after the item handling and before the inclusive
        // check, which works on the line's own fields.
        dtl.setSWK_ZEI_KBN(scDtl.getZeiCalc());
        dtl.setSWK_ZEI_CODE(scDtl.getZeiCode());
        dtl.setSWK_ZEI_RATE(scDtl.getZeiRate());

        // 消費税が入っており、且つ内税の場合
        if (dtl.isTaxInclusive()) {
            // For a tax-inclusive line the tax is taken out of both amounts, so the line holds the
            // net figure. For example, base 1100 with tax 100 becomes 1000, and local 11 with
            // local tax 1 becomes 10.
            dtl.setSWK_KIN(DecimalUtil.toBigDecimalNVL(dtl.getSWK_KIN()).subtract(DecimalUtil.toBigDecimalNVL(dtl.getSWK_ZEI_KIN())));
            dtl.setSWK_IN_KIN(DecimalUtil.toBigDecimalNVL(dtl.getSWK_IN_KIN()).subtract(DecimalUtil.toBigDecimalNVL(dtl.getSWK_IN_ZEI_KIN())));
        }

        return dtl;
    }

    /**
     * 品目取得
     * @param companyCode
     * @param kmkCode
     * @param hkmCode
     * @param ukmCode
     * @return 品目
     * @throws TException
     */
    protected Item getItem(String companyCode, String kmkCode, String hkmCode, String ukmCode) throws TException {
        // 品目取得
        Item item = null;

        // Returns the preferred item of the item found for the company and account codes. It
        // returns null when the company or the main account code is empty, or when no item exists.
        // The sub and breakdown codes may be empty and are passed to the manager as given.
        if (!Util.isNullOrEmpty(companyCode) && !Util.isNullOrEmpty(kmkCode)) {
            // 品目取得
            ItemManager manager = (ItemManager) getComponent(ItemManager.class);
            item = manager.getItem(companyCode, kmkCode, hkmCode, ukmCode);

            if (item == null) {
                return null;
            }

            return item.getPreferedItem();
        }

        return null;
    }

    /**
     * 消費税マスタ取得
     * @param companyCode
     * @param taxCode
     * @return 消費税
     * @throws TException
     */
    protected ConsumptionTax getTax(String companyCode, String taxCode) throws TException {
        // 消費税取得
        List<ConsumptionTax> tax = null;
        // Looks up a consumption tax by company and tax code and returns the first match. It
        // returns null when either code is empty or nothing is found, so mappingSlipScDtl gives
        // lines without a tax code a null tax.
        if (!Util.isNullOrEmpty(companyCode) && !Util.isNullOrEmpty(taxCode)) {
            // 税コード
            ConsumptionTaxSearchCondition condition = new ConsumptionTaxSearchCondition();
            condition.setCompanyCode(companyCode);
            condition.setCode(taxCode);

            // 抽出
            ConsumptionTaxManager manager = (ConsumptionTaxManager) getComponent(ConsumptionTaxManager.class);
            tax = manager.get(condition);

            if (tax == null || tax.isEmpty()) {
                return null;
            }

            return tax.get(0);
        }

        return null;
    }

    /**
     * 通貨マスタ取得
     * @param companyCode
     * @param curCode
     * @return 通貨
     * @throws TException
     */
    protected Currency getCurrency(String companyCode, String curCode) throws TException {
        List<Currency> cur = null;

        // Looks up a currency by company and currency code and returns the first match, or null
        // when either code is empty or nothing is found.
        if (!Util.isNullOrEmpty(companyCode) && !Util.isNullOrEmpty(curCode)) {

            CurrencySearchCondition condition = new CurrencySearchCondition();
            condition.setCompanyCode(companyCode);
            condition.setCode(curCode);

            CurrencyManager manager = (CurrencyManager) getComponent(CurrencyManager.class);
            cur = manager.get(condition);

            if (cur == null || cur.isEmpty()) {
                return null;
            }

            return cur.get(0);
        }

        return null;
    }

    /**
     * 船情報設定
     * @param dtl
     * @param vslCode 船コード
     * @param item 品目
     * @param ctrl 船費管理設定
     * @return dtl 当データ
     */
    protected SWK_DTL setVesselToSlip(SWK_DTL dtl, String vslCode, Item item, SCControl ctrl) {
        // 船マスタの設定内容に応じて、管理区分を設定する
        // 部門
        if (ctrl.isVesselDepartment()) {
            // When the control treats vessels as departments, the vessel code replaces whatever
            // department the caller set, whatever the item.
            dtl.setSWK_DEP_CODE(vslCode);
        }

        // 管理1
        if (ctrl.isVesselManagement1() && item.isUseManagement1()) {
            // Each management code from 1 to 6 receives the vessel code only when the control
            // enables that slot for vessels and the item uses that management code. For example,
            // with slot 2 enabled but an item that does not use management 2, SWK_KNR_CODE_2 is
            // left as it was.
            dtl.setSWK_KNR_CODE_1(vslCode);
        }

        // 管理2
        if (ctrl.isVesselManagement2() && item.isUseManagement2()) {
            dtl.setSWK_KNR_CODE_2(vslCode);
        }

        // 管理3
        if (ctrl.isVesselManagement3() && item.isUseManagement3()) {
            dtl.setSWK_KNR_CODE_3(vslCode);
        }

        // 管理4
        if (ctrl.isVesselManagement4() && item.isUseManagement4()) {
            dtl.setSWK_KNR_CODE_4(vslCode);
        }

        // 管理5
        if (ctrl.isVesselManagement5() && item.isUseManagement5()) {
            dtl.setSWK_KNR_CODE_5(vslCode);
        }

        // 管理6
        if (ctrl.isVesselManagement6() && item.isUseManagement6()) {
            dtl.setSWK_KNR_CODE_6(vslCode);
        }

        // The same object that was passed in is returned, changed in place.
        return dtl;
    }

    /**
     * 仕訳区分取得
     * @param company 会社コード
     * @param typeCode 仕訳区分コード
     * @return 仕訳区分
     * @throws TException
     */
    protected SlipType getSlipType(String company, String typeCode) throws TException {

        // キャッシュから抽出
        SlipType slipType = this.slipTypeMap.get(company + SEP + typeCode);

        // Slip types are cached per instance under the key company + "<>" + type code, for example
        // C1<>T1, so repeated lookups skip the manager. The separator keeps pairs such as C with
        // 1T and C1 with T apart, because they give C<>1T and C1<>T.
        if (slipType == null) {

            // キャッシュに存在しない場合は新規処理実施
            SlipTypeManager slipManager = (SlipTypeManager) getComponent(SlipTypeManager.class);
            slipType = slipManager.get(company, typeCode);

            // An unknown type is not cached. It raises message I00128 with the type code as
            // argument, and the next call asks the manager again.
            if (slipType == null) {
                throw new TException("I00128", new Object[] { typeCode });
            }

            // キャッシュに保持
            this.slipTypeMap.put(company + SEP + typeCode, slipType);
        }

        return slipType;
    }

    /**
     * 予算伝票一覧マッピング
     * @param rs
     * @param condition
     * @return List<SC_SIHA_DTL> 一覧
     * @throws Exception
     */
    protected List<SC_SIHA_DTL> mapping_bud(ResultSet rs, PaymentScSearchCondition condition) throws Exception {
        // Maps budget rows to payment lines, checking each row's lock columns first when the
        // condition asks for exclusion.
        List<SC_SIHA_DTL> list = new ArrayList<SC_SIHA_DTL>();
        // データの設定
        while (rs.next()) {

            // 排他会社
            if (condition.isDoExclude()) {
                // A row locked by another company or another user raises W01134, and a row locked
                // by another program raises W01135; empty lock columns pass. The company and user
                // test runs first, so a row locked by another user in another program reports
                // W01134. The first locked row aborts the whole list.
                String haitaCompanyCode = rs.getString("SHR_KAI_CODE");
                String haitaProgramCode = rs.getString("SHR_PRG_ID");
                String haitaUserCode = rs.getString("SHR_USR_ID");

                // 排他チェック
                if ((!Util.isNullOrEmpty(haitaCompanyCode) && !haitaCompanyCode.equals(getCompanyCode()))
                        || !Util.isNullOrEmpty(haitaUserCode) && !haitaUserCode.equals(getUserCode())) {
                    // 他のユーザーが編集中です。
                    throw new TException("W01134");
                }

                if (!Util.isNullOrEmpty(haitaProgramCode) && !haitaProgramCode.equals(getProgramCode())) {
                    // 他のプログラムから編集されています
                    throw new TException("W01135");
                }
            }
            SC_SIHA_DTL siha = new SC_SIHA_DTL();

            siha.setGrpCode(rs.getString("COST_ITEM_GRP_CODE")); // 船費品目グループコード
            siha.setGrpNames(rs.getString("COST_ITEM_GRP_NAMES")); // 船費品目グループ名
            siha.setItmCode(rs.getString("SUBJECT_CODE")); // 品目コード
            siha.setKmkCode(rs.getString("KMK_CODE")); // 科目コード
            siha.setHkmCode(rs.getString("HKM_CODE")); // 補助科目コード
            siha.setUkmCode(rs.getString("UKM_CODE")); // 内訳科目コード
            siha.setItmNames(rs.getString("SHIP_COST_ITEM_NAME")); // 船費品目名
            siha.setRemark(rs.getString("MEMO")); // 備考

            siha.setOwnCode(rs.getString("KAI_CODE")); // 自社コード
            siha.setVesselCode(rs.getString("VESSEL_CODE")); // 船コード
            siha.setCustCode(rs.getString("MANAGER_COMPANY")); // 取引先コード
            // The yen budget goes to the base amount and the dollar budget to the local amount,
            // whatever the slip's currency.
            siha.setAmtBase(rs.getBigDecimal("AMOUNT_YEN")); // 円予算額
            siha.setAmtLcl(rs.getBigDecimal("AMOUNT_DOLL")); // 米貨予算額

            // 品目情報
            siha.setShipItem(getItem(condition.getOwnCode(), siha.getKmkCode(), siha.getHkmCode(), siha.getUkmCode()));

            // Each row becomes a line even when its item lookup returned null; that lookup used
            // the condition's own code, not the row's KAI_CODE.
            list.add(siha);
        }
        return list;
    }

    /**
     * 船用品・その他費用ファイル一覧マッピング
     * @param rs
     * @return List<SC_SIHA_DTL> 一覧
     * @throws Exception
     */
    protected List<SC_SIHA_DTL> mapping_sc(ResultSet rs) throws Exception {
        // Maps ship cost order rows to payment lines. The ship cost type from SC_KBN decides which
        // of the three account code sets the line takes, and those codes then select the item.
        List<SC_SIHA_DTL> list = new ArrayList<SC_SIHA_DTL>();
        SC_SIHA_DTL siha = null;
        // データの設定(全件分ループ)
        while (rs.next()) {
            siha = new SC_SIHA_DTL();
            siha.setOwnCode(rs.getString("OWN_CODE")); // 自社コード
            siha.setVesselCode(rs.getString("VESSEL_CODE")); // 船コード
            siha.setVesselNames(rs.getString("VESSEL_NAME_S")); // 船コード名
            siha.setCustCode(rs.getString("SIHA_CODE")); // 仕入先コード
            siha.setCustNames(rs.getString("TRI_NAME_S")); // 仕入先名
            siha.setOrderNo(rs.getString("ORDER_NO")); // 発注No
            siha.setRefNo(rs.getString("REFNO")); // 参考情報
            // getInt returns 0 when SEQ_NO is null, as it is for an order without detail rows.
            siha.setSeqNoSc(rs.getInt("SEQ_NO")); // 船用品・その他費用明細分類Ｎｏ
            siha.setScKbn(rs.getString("SC_KBN")); // 船費区分
            siha.setDepCode(rs.getString("DEP_CODE")); // 部門コード
            siha.setGrpCode(rs.getString("SC_ITEM_GRP_CODE")); // 船費品目グループコード
            siha.setGrpNames(rs.getString("COST_ITEM_GRP_NAMES")); // 船費品目グループ名
            siha.setItmCode(rs.getString("SC_ITEM_CODE")); // 船用品・費用コード
            siha.setItmNames(rs.getString("SHIP_COST_ITEM_NAME")); // 船費品目名

            // 航海時
            if (siha.isShipCostType_PRE_OPE()) {
                // Pre-operation lines take the LAUNCH codes, running lines the plain codes and
                // sell lines the SELL codes. A line of none of these types keeps the account codes
                // a new line starts with.
                siha.setKmkCode(rs.getString("LAUNCH_KMK_CODE")); // 科目コード
                siha.setHkmCode(rs.getString("LAUNCH_HKM_CODE")); // 補助科目コード
                siha.setUkmCode(rs.getString("LAUNCH_UKM_CODE")); // 内訳科目コード
            }

            // 運航時
            else if (siha.isShipCostType_RUNNING()) {
                siha.setKmkCode(rs.getString("KMK_CODE")); // 科目コード
                siha.setHkmCode(rs.getString("HKM_CODE")); // 補助科目コード
                siha.setUkmCode(rs.getString("UKM_CODE")); // 内訳科目コード
            }

            // 売上時
            else if (siha.isShipCostType_SELL()) {
                siha.setKmkCode(rs.getString("SELL_KMK_CODE")); // 科目コード
                siha.setHkmCode(rs.getString("SELL_HKM_CODE")); // 補助科目コード
                siha.setUkmCode(rs.getString("SELL_UKM_CODE")); // 内訳科目コード
            }

            siha.setCtrtOrder(rs.getString("HTY_NAME")); // 業者注文番号
            siha.setDueDate(rs.getDate("PAYMENT_DATE")); // 支払日
            siha.setAmtLclEst(rs.getBigDecimal("EST_AMOUNT")); // 見積額
            // The order detail's actual amount becomes the local amount to pay, and the estimate
            // is kept in a separate field.
            siha.setAmtLcl(rs.getBigDecimal("ACT_AMOUNT")); // 実際額

            // 発注情報
            siha.getOrder().setOrderdate(rs.getDate("ORDER_DATE")); // 発注日
            siha.getOrder().setDeldate(rs.getDate("SUPPLY_DATE")); // 船納日
            siha.getOrder().setPort(rs.getString("SUPPLY_PORT")); // 船納場所
            siha.setRemark(rs.getString("ORDER_DETAIL")); // 備考

            // 品目情報
            siha.setShipItem(getItem(siha.getOwnCode(), siha.getKmkCode(), siha.getHkmCode(), siha.getUkmCode()));

            list.add(siha);
        }
        return list;
    }

    /**
     * 船費支払ファイルリスト一覧マッピング
     * @param rs
     * @return 船費支払ファイルリスト一覧
     * @throws Exception
     */
    protected List<SC_SIHA_HDR> mapping_sliplist(ResultSet rs) throws Exception {
        // Maps one row per listed slip. The state is the journal detail's SWK_UPD_KBN grouped in
        // getScSlipList, and getInt gives 0 when it is null.
        List<SC_SIHA_HDR> list = new ArrayList<SC_SIHA_HDR>();
        SC_SIHA_HDR hdr = null;
        // データの設定(全件分ループ)
        while (rs.next()) {

            hdr = new SC_SIHA_HDR();

            hdr.setLoginCompanyCode(rs.getString("KAI_CODE")); // 会社コード
            hdr.setOwnCode(rs.getString("OWN_CODE"));// 自社コード
            hdr.setSlipNo(rs.getString("DEN_NO")); // 伝票番号
            hdr.setSlipDate(rs.getDate("DEN_DATE")); // 伝票日付
            hdr.setDueDate(rs.getDate("SIHA_DATE")); // 仕入日付
            hdr.setCustomerCode(rs.getString("SIHA_CODE")); // 仕入先コード
            hdr.setCustomerNames(rs.getString("TRI_NAME_S")); // 仕入先名
            hdr.setVesselCode(rs.getString("VSL_CODE")); // 船コード
            hdr.setVesselNames(rs.getString("VSL_NAME_S")); // 船名
            hdr.setCurCode(rs.getString("CUR_CODE")); // 通貨コード
            hdr.setOdKbn(rs.getString("OD_KBN")); // 注残区分
            hdr.setSlipRemark(rs.getString("DEN_TEK")); // 伝票摘要

            hdr.setSlipUpdKbn(rs.getInt("SWK_UPD_KBN")); // データ更新区分

            list.add(hdr);
        }
        return list;

    }

    /**
     * 船費支払ファイルヘッダー
     * @param rs
     * @return SC_SIHA_HDR 船費支払情報
     * @throws Exception
     */
    protected SC_SIHA_HDR mappingSlipScHdr(ResultSet rs) throws Exception {
        // Fills a single header object from the result. With no row it returns an empty header
        // rather than null; with several rows each row overwrites the previous one, so the last
        // row wins.
        SC_SIHA_HDR hdr = new SC_SIHA_HDR();
        // データの設定(全件分ループ)
        while (rs.next()) {
            hdr.setLoginCompanyCode(rs.getString("KAI_CODE")); // 会社コード
            hdr.setSlipDate(rs.getDate("DEN_DATE")); // 伝票日付
            hdr.setSlipNo(rs.getString("DEN_NO")); // 伝票番号
            hdr.setOdKbn(rs.getString("OD_KBN")); // OD区分
            hdr.setCustomerCode(rs.getString("SIHA_CODE")); // 仕入先コード
            hdr.setCustomerNames(rs.getString("TRI_NAME_S")); // 仕入先名
            hdr.setOwnCode(rs.getString("OWN_CODE"));// 自社コード
            hdr.setOwnNames(rs.getString("KAI_NAME_S"));// 自社名
            hdr.setVesselCode(rs.getString("VSL_CODE")); // 船コード
            hdr.setVesselNames(rs.getString("VESSEL_NAME_S"));// 船コード名
            hdr.setDepCode(rs.getString("DEP_CODE"));// 部門コード
            hdr.setDepNames(rs.getString("DEP_NAME_S"));// 部門名
            hdr.setPaymentCode(rs.getString("TJK_CODE")); // 支払条件コード
            hdr.setBnkNames(rs.getString("BNK_NAME_S")); // 銀行名
            hdr.setBnkStnNames(rs.getString("BNK_STN_NAME_S")); // 支店名
            hdr.setBillDate(rs.getDate("INV_DATE")); // 請求書日付
            hdr.setBillNo(rs.getString("INV_NO")); // 請求書番号
            hdr.setDueDate(rs.getDate("SIHA_DATE")); // 仕入日付
            hdr.setCurCode(rs.getString("CUR_CODE")); // 通貨コード
            hdr.setCurNames(rs.getString("CUR_NAME_S")); // 通貨名
            hdr.setExRate(rs.getBigDecimal("CUR_RATE"));// 通貨レート
            hdr.setSlipRemarkCode(rs.getString("DEN_TEK_CODE"));// 摘要コード
            hdr.setSlipRemark(rs.getString("DEN_TEK")); // 伝票摘要
            hdr.setDenSyuCode(rs.getString("DEN_SYU_CODE"));
            // The local and base totals arrive under the IN_KIN and KIN aliases given in the
            // header query.
            hdr.setInKin(rs.getBigDecimal("IN_KIN"));
            hdr.setKin(rs.getBigDecimal("KIN"));
            hdr.setInpDate(DateUtil.toYMDHMSDate(rs.getString("INP_DATE"))); // 登録日
            hdr.setUpdDate(DateUtil.toYMDHMSDate(rs.getString("UPD_DATE"))); // 更新日
        }
        return hdr;

    }

    /**
     * 船費支払ファイル明細
     * @param rs
     * @param ownCode
     * @return List<SC_SIHA_DTL> 船費支払情報
     * @throws Exception
     */
    protected List<SC_SIHA_DTL> mappingSlipScDtl(ResultSet rs, String ownCode) throws Exception {
        // Maps each detail row into a payment line and attaches a journal line built from the
        // joined clearing columns, so createSlips can reuse it for lines with isBsEraseFlg set. A
        // detail that clears nothing still gets a journal line, whose fields are null or 0.
        List<SC_SIHA_DTL> list = new ArrayList<SC_SIHA_DTL>();
        SC_SIHA_DTL dtl = null;
        SWK_DTL swk = null;
        // データの設定(全件分ループ)

        while (rs.next()) {

            dtl = new SC_SIHA_DTL();

            // 船用品・その他費用支払明細
            dtl.setKaiCode(rs.getString("KAI_CODE")); // 会社コード
            dtl.setSlipDate(rs.getDate("DEN_DATE")); // 伝票日付
            dtl.setSlipNo(rs.getString("DEN_NO")); // 伝票番号
            // GYO_NO is the alias for the detail's own SWK_GYO_NO, which keeps it apart from the
            // clearing journal's SWK_GYO_NO read further down.
            dtl.setSwkGyoNo(rs.getInt("GYO_NO")); // 仕訳データ取込明細.SWK_行Ｎｏ
            dtl.setSihaKbn(rs.getString("SIHA_KBN")); // 仕入区分
            dtl.setSeqNoSiha(rs.getInt("SIHA_SEQ_NO")); // 仕入通番

            dtl.setNengetu(rs.getDate("NEN_GETU")); // 年月度
            dtl.setOrderNo(rs.getString("ORDER_NO")); // オーダーＮＯ
            dtl.setSeqNoSc(rs.getInt("SEQ_NO")); // 船費年月別明細通番
            dtl.setScKbn(rs.getString("SC_KBN")); // 船費区分(T3)
            dtl.setGrpCode(rs.getString("SC_ITEM_GRP_CODE")); // 船費グループコード
            dtl.setGrpNames(rs.getString("COST_ITEM_GRP_NAMES")); // 船費グループ名
            dtl.setItmCode(rs.getString("SC_ITEM_CODE")); // 船費品目コード

            dtl.setItmNames(rs.getString("SHIP_COST_ITEM_NAMES")); // 船費品目名

            // 航海時
            if (dtl.isShipCostType_PRE_OPE()) {
                // Unlike mapping_sc, any type that is neither pre-operation nor sell falls to the
                // plain account codes here.
                dtl.setKmkCode(rs.getString("LAUNCH_KMK_CODE")); // 科目コード
                dtl.setHkmCode(rs.getString("LAUNCH_HKM_CODE")); // 補助科目コード
                dtl.setUkmCode(rs.getString("LAUNCH_UKM_CODE")); // 内訳科目コード
            }

            // 売上時
            else if (dtl.isShipCostType_SELL()) {
                dtl.setKmkCode(rs.getString("SELL_KMK_CODE")); // 科目コード
                dtl.setHkmCode(rs.getString("SELL_HKM_CODE")); // 補助科目コード
                dtl.setUkmCode(rs.getString("SELL_UKM_CODE")); // 内訳科目コード
            }
            // 運航時
            else {
                dtl.setKmkCode(rs.getString("KMK_CODE")); // 科目コード
                dtl.setHkmCode(rs.getString("HKM_CODE")); // 補助科目コード
                dtl.setUkmCode(rs.getString("UKM_CODE")); // 内訳科目コード
            }

            dtl.setEraseSlipDate(rs.getDate("KESI_DEN_DATE"));
            dtl.setEraseSlipNo(rs.getString("KESI_DEN_NO"));
            // getInt yields 0 when KESI_GYO_NO is null, as it is for a detail that clears nothing.
            dtl.setEraseSlipSeqNo(rs.getInt("KESI_GYO_NO"));

            // The clearing journal line's account codes are kept as the Bs codes, separate from
            // the item-derived codes above.
            dtl.setKmkCodeBs(rs.getString("SWK_KMK_CODE")); // 科目コード
            dtl.setHkmCodeBs(rs.getString("SWK_HKM_CODE")); // 補助科目コード
            dtl.setUkmCodeBs(rs.getString("SWK_UKM_CODE")); // 内訳科目コード

            dtl.setCustCode(rs.getString("CHTR_CODE"));// 取引先コード
            dtl.setCustNames(rs.getString("CHT_NAME_S")); // 取引先名

            dtl.setRemark(rs.getString("MEMO")); // 明細摘要
            dtl.setAmtLcl(rs.getBigDecimal("LCL_AMOUNT")); // 現地金額
            dtl.setExRate(rs.getBigDecimal("CUR_RATE")); // 通貨レート
            dtl.setAmtBase(rs.getBigDecimal("BASE_AMOUNT")); // 本位金額
            dtl.setAvcCode(rs.getString("TATE_CODE"));// 建値コード
            dtl.setAvcNames(rs.getString("TATE_NAME_S")); // 建値名（取引先名）
            dtl.setFaNo(rs.getString("FA_TRADE_NO")); // FA取引No

            dtl.setInpDate(DateUtil.toYMDHMSDate(rs.getString("INP_DATE"))); // 登録日付
            dtl.setUpdDate(DateUtil.toYMDHMSDate(rs.getString("UPD_DATE"))); // 更新日付

            // A null or empty ZEI_KBN becomes TaxCalcType.NONE; otherwise the stored integer is
            // used.
            dtl.setZeiCalc(Util.isNullOrEmpty(rs.getString("ZEI_KBN")) ? TaxCalcType.NONE.value : rs.getInt("ZEI_KBN"));// 税区分
            dtl.setZeiCode(rs.getString("ZEI_CODE")); // 消費税コード
            dtl.setZeiKin(rs.getBigDecimal("ZEI_KIN")); // 消費税金額
            dtl.setInZeiKin(rs.getBigDecimal("IN_ZEI_KIN")); // 消費税金額(現地)

            dtl.setDepCode(rs.getString("DEP_CODE")); // 部門コード

            dtl.setCurCode(rs.getString("CUR_CODE")); // 通貨コード
            // One Currency holding the code and decimal places is built per row and set on both
            // the payment line and its journal line, so the two lines share that object.
            dtl.setDecKeta(rs.getInt("DEC_KETA"));
            Currency cur = new Currency();
            cur.setCode(dtl.getCurCode());
            cur.setDecimalPoint(dtl.getDecKeta());
            dtl.setCurrency(cur);

            // 品目情報
            dtl.setShipItem(getItem(ownCode, dtl.getKmkCode(), dtl.getHkmCode(), dtl.getUkmCode()));
            // The item and tax lookups use the own company passed in, not the row's company code.
            dtl.setTax(getTax(ownCode, dtl.getZeiCode()));

            // The journal line is filled from the swk columns, which are null when the detail
            // clears nothing; the getInt fields then read 0.
            swk = new SWK_DTL();
            swk.setKAI_CODE(rs.getString("SWK_KAI_CODE")); // 会社コード
            swk.setSWK_DEN_DATE(rs.getDate("SWK_DEN_DATE")); // 伝票日付
            swk.setSWK_DEN_NO(rs.getString("SWK_DEN_NO")); // 伝票番号
            swk.setSWK_GYO_NO(rs.getInt("SWK_GYO_NO")); // 明細行No
            swk.setSWK_NENDO(rs.getInt("SWK_NENDO"));// 年度情報
            swk.setSWK_TUKIDO(rs.getInt("SWK_TUKIDO"));// 月度情報
            swk.setSWK_SEI_NO(rs.getString("SWK_SEI_NO"));// 請求書番号
            swk.setSWK_DC_KBN(rs.getInt("SWK_DC_KBN"));// 借方貸方区分
            swk.setSWK_KMK_CODE(rs.getString("SWK_KMK_CODE"));// 科目コード
            swk.setSWK_HKM_CODE(rs.getString("SWK_HKM_CODE"));// 補助科目コード
            swk.setSWK_UKM_CODE(rs.getString("SWK_UKM_CODE"));// 内訳科目コード
            swk.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));// 部門コード
            swk.setSWK_ZEI_KBN(DecimalUtil.toInt(rs.getString("SWK_ZEI_KBN")));// 税込・税抜区分
            swk.setSWK_KIN(rs.getBigDecimal("SWK_KIN"));// 本位利用者金額
            swk.setSWK_ZEI_KIN(rs.getBigDecimal("SWK_ZEI_KIN"));// 消費税額
            swk.setSWK_ZEI_CODE(rs.getString("SWK_ZEI_CODE"));// 消費税コード
            swk.setSWK_ZEI_RATE(rs.getBigDecimal("SWK_ZEI_RATE"));// 消費税率
            swk.setSWK_GYO_TEK_CODE(rs.getString("SWK_GYO_TEK_CODE"));// 行摘要コード
            swk.setSWK_GYO_TEK(rs.getString("SWK_GYO_TEK")); // 摘要（行摘要)
            swk.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));// 取引先コード
            swk.setSWK_EMP_CODE(rs.getString("SWK_EMP_CODE"));// 社員コード
            swk.setSWK_KNR_CODE_1(rs.getString("SWK_KNR_CODE_1"));// 管理コード1
            swk.setSWK_KNR_CODE_2(rs.getString("SWK_KNR_CODE_2"));// 管理コード2
            swk.setSWK_KNR_CODE_3(rs.getString("SWK_KNR_CODE_3"));// 管理コード3
            swk.setSWK_KNR_CODE_4(rs.getString("SWK_KNR_CODE_4"));// 管理コード4
            swk.setSWK_KNR_CODE_5(rs.getString("SWK_KNR_CODE_5"));// 管理コード5
            swk.setSWK_KNR_CODE_6(rs.getString("SWK_KNR_CODE_6"));// 管理コード6
            swk.setSWK_HM_1(rs.getString("SWK_HM_1"));// 補助項目1
            swk.setSWK_HM_2(rs.getString("SWK_HM_2"));// 補助項目2
            swk.setSWK_HM_3(rs.getString("SWK_HM_3"));// 補助項目3
            swk.setSWK_AUTO_KBN(rs.getInt("SWK_AUTO_KBN"));// 自動集計区分
            swk.setSWK_DATA_KBN(rs.getString("SWK_DATA_KBN"));// データ区分
            swk.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));// データ更新区分
            swk.setSWK_KSN_KBN(rs.getInt("SWK_KSN_KBN"));// 残高集計区分
            swk.setSWK_AT_KMK_CODE(rs.getString("SWK_AT_KMK_CODE"));// 相手科目コード
            swk.setSWK_AT_HKM_CODE(rs.getString("SWK_AT_HKM_CODE"));// 相手補助科目コード
            swk.setSWK_AT_UKM_CODE(rs.getString("SWK_AT_UKM_CODE"));// 相手内訳科目コード
            swk.setSWK_AT_DEP_CODE(rs.getString("SWK_AT_DEP_CODE"));// 相手部門コード
            swk.setINP_DATE(DateUtil.toYMDHMSDate(rs.getString("INP_DATE")));// 登録日
            swk.setUPD_DATE(DateUtil.toYMDHMSDate(rs.getString("UPD_DATE")));// 更新日
            swk.setSWK_K_KAI_CODE(rs.getString("SWK_K_KAI_CODE"));// 他会社情報
            swk.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));// 通貨コード
            swk.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));// 通貨レート
            swk.setCUR_DEC_KETA(rs.getInt("DEC_KETA"));
            swk.setCurrency(cur);
            swk.setSWK_IN_KIN(rs.getBigDecimal("SWK_IN_KIN"));// 現地利用者金額
            swk.setSWK_TUKE_KBN(rs.getInt("SWK_TUKE_KBN"));// 付属情報区分
            swk.setSWK_IN_ZEI_KIN(rs.getBigDecimal("SWK_IN_ZEI_KIN"));// 現地利用者消費税額
            swk.setSWK_KESI_KBN(rs.getInt("SWK_KESI_KBN"));// 消込区分
            swk.setSWK_KESI_DATE(rs.getDate("SWK_KESI_DATE"));// 消込用伝票日付
            swk.setSWK_KESI_DEN_NO(rs.getString("SWK_KESI_DEN_NO"));// 消込用伝票番号
            swk.setSWK_SOUSAI_DATE(rs.getDate("SWK_SOUSAI_DATE"));// 相殺用伝票日付
            swk.setSWK_SOUSAI_DEN_NO(rs.getString("SWK_SOUSAI_DEN_NO"));// 相殺用伝票番号
            swk.setSWK_SOUSAI_GYO_NO(rs.getInt("SWK_SOUSAI_GYO_NO"));// 相殺用明細行番号
            swk.setHAS_DATE(rs.getDate("HAS_DATE")); // 発生日付
            swk.setDEN_SYU_CODE(rs.getString("DEN_SYU_CODE")); // 伝票種別コード
            swk.setSWK_BOOK_NO(rs.getInt("SWK_BOOK_NO")); // シナリオ番号
            swk.setSWK_ADJ_KBN(rs.getInt("SWK_ADJ_KBN")); // 伝票調整区分
            dtl.setSwkDtl(swk);

            list.add(dtl);

        }
        return list;

    }

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans2.sc.model.payment.PaymentScDao#checkOtherLocked(jp.co.zaltefen.trans2.sc.model.payment.PaymentScSearchCondition)
     */
    @Override
    public void checkOtherLocked(PaymentScSearchCondition condition) throws TException {

        // Stops at once when another session is working on payment slips, then checks that the
        // given slip is not marked as being edited by someone else. Every exception, including the
        // two warnings raised inside, leaves through the outer catch wrapped in a new TException.
        Connection conn = DBUtil.getConnection();

        try {
            try {
                // NOWAIT makes the table lock fail at once, instead of waiting, when another
                // session holds a conflicting lock; that failure is reported as W01133.
                DBUtil.execute(conn, "LOCK TABLE SC_SIHA_HDR IN SHARE ROW EXCLUSIVE MODE NOWAIT");
            } catch (TException e) {
                // 他のユーザーが処理中です
                throw new TException("W01133");
            }

            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT COUNT(*) ");
            sql.add(" FROM SC_SIHA_HDR ");
            sql.add(" WHERE KAI_CODE = ?", condition.getKaiCode());
            sql.add("   AND DEN_DATE = ?", condition.getSlipDate());
            sql.add("   AND DEN_NO = ? ", condition.getSlipNo());

            // Counts the slip's rows whose lock company is set and whose company, program or user
            // differs from the current ones. For example, a row locked by this company and user
            // under another program counts, while a row with no lock company passes. The current
            // values are placed in the text through SQLUtil.getParam.
            sql.add("   AND ( SHR_KAI_CODE IS NOT NULL AND ( SHR_KAI_CODE <> " + SQLUtil.getParam(getCompanyCode()));
            sql.add("         OR SHR_PRG_ID <> " + SQLUtil.getParam(getProgramCode()));
            sql.add("         OR SHR_USR_ID <> " + SQLUtil.getParam(getUserCode()) + " ) )");

            int count = DBUtil.selectOneInt(conn, sql.toSQL());

            // Any matching row raises the message built by getMessage from I00036.
            if (count != 0) {
                // '@1 が編集中のため、コマンドを実行できません。',
                throw new TException(getMessage("I00036"));
            }
        } catch (Exception e) {

            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }
    }

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans2.sc.model.payment.PaymentScDao#lock(jp.co.zaltefen.trans2.sc.model.payment.PaymentScSearchCondition)
     */
    @Override
    public void lock(PaymentScSearchCondition condition) throws TException {
        // Marks the slip header as being edited by the current company, program and user;
        // checkOtherLocked reads these columns and unlockAll clears them. It runs through
        // DBUtil.execute with no connection argument.
        SQLCreator sql = new SQLCreator();
        sql.add(" UPDATE SC_SIHA_HDR ");
        sql.add(" SET  SHR_KAI_CODE = ?", getCompanyCode());
        sql.add("     ,SHR_PRG_ID = ?", getProgramCode());
        sql.add("     ,SHR_USR_ID = ?", getUserCode());
        sql.add(" WHERE KAI_CODE = ?", condition.getKaiCode());
        sql.add("   AND DEN_NO = ?", condition.getSlipNo());

        DBUtil.execute(sql);
    }

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans2.sc.model.payment.PaymentScDao#unlockAll()
     */
    @Override
    public void unlockAll() throws TException {
        // Clears the lock columns on slip headers locked by the current company, program and user.
        SQLCreator sql = new SQLCreator();
        sql.add(" UPDATE SC_SIHA_HDR ");
        sql.add(" SET  SHR_KAI_CODE = NULL ");
        sql.add("     ,SHR_PRG_ID = NULL ");
        sql.add("     ,SHR_USR_ID = NULL ");

        sql.add(" WHERE 1 = 1 ");

        // Each filter is added only when the current value is non-empty, so an empty value widens
        // the match. For example, an empty program code clears this user's locks from every
        // program, and with all three values empty every header row is cleared.
        if (!Util.isNullOrEmpty(getCompanyCode())) {
            sql.add("   AND SHR_KAI_CODE = ? ", getCompanyCode()); // 会社コード
        }
        if (!Util.isNullOrEmpty(getProgramCode())) {
            sql.add("   AND SHR_PRG_ID = ? ", getProgramCode()); // プログラムＩＤ
        }
        if (!Util.isNullOrEmpty(getUserCode())) {
            sql.add("   AND SHR_USR_ID = ? ", getUserCode()); // ユーザーＩＤ
        }

        DBUtil.execute(sql);

    }

    /**
     * 消費税の現地金額、本位金額を計算する<br>
     * <br>
     * 但し金額が無し、税区分が無し、または消費税コードが無しの場合はヌルを返す<br>
     * @param company 会社情報
     * @param amount 金額
     * @param decimal 小数点以下許可桁
     * @param type 税区分
     * @param tax 消費税
     * @return 金額
     */
    protected BigDecimal calculateTaxAmount(Company company, BigDecimal amount, int decimal, TaxCalcType type,
            ConsumptionTax tax) {

        // The amount and type tests come first, so in those cases the tax object is not read. When
        // the amount, the type or the tax code gives nothing to compute, the method returns null
        // before any calculator work.
        if (DecimalUtil.isNullOrZero(amount) || TaxCalcType.NONE == type || Util.isNullOrEmpty(tax.getCode())) {
            // 金額無し、税区分無し、または消費税コード無ならΦ
            return null;
        }

        // 設定値
        AccountConfig ac = company.getAccountConfig();

        // 消費税計算パラメータ
        TTaxCalculation param = TCalculatorFactory.createTaxCalculation();
        // The parameter carries the amount and the allowed decimal places. setInside is true only
        // for TaxCalcType.IN. The company's payment and receiving function settings are added, and
        // the calculator returns the tax.
        param.setAmount(amount);
        param.setDigit(decimal);
        param.setInside(TaxCalcType.IN == type);
        param.setTax(tax);
        param.setPaymentFunction(ac.getPaymentFunction()); // 支払関数区分
        param.setReceivingFunction(ac.getReceivingFunction()); // 受取関数区分

        TCalculator calculator = TCalculatorFactory.getCalculator();
        return calculator.calculateTax(param);
    }

}
