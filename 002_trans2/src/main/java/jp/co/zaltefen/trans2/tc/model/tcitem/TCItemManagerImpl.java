/*
 * Reads and writes rows of TC_ITEM_MST, each of which maps an item code to four groups of account
 * codes (debit, debit deferred, credit, credit deferred) plus four tax codes, and serves them as
 * TCItem beans. Two read paths share the same filter logic: get joins the account, company and tax
 * master tables so that names come back with the codes and are mapped by itemMapping, while
 * getWithoutJoinList reads the item table alone and is mapped by mapping. setup and the
 * five-argument get attach resolved Item and ConsumptionTax objects to a bean afterwards through
 * other manager components. insert, update and delete each open their own connection and close it
 * in finally, and getExcel turns the joined list into workbook bytes.
 */
package jp.co.zaltefen.trans2.tc.model.tcitem;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.tc.define.DebitCreditType;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;
import jp.co.zaltefen.trans2.tc.define.RegisterOut;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.excel.TCItemExcel;

/**
 * 船費品目マスタサービス
 */
public class TCItemManagerImpl extends TModel implements TCItemManager {

    /**
     * @see jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager#get(jp.co.zaltefen.trans2.tc.model.tcitem.TCItemCondition)
     */
    @Override
    public List<TCItem> get(TCItemCondition condition) throws TException {

        // The connection is taken before the try, so a failure here is not wrapped by the catch
        // below, while every later failure is; the finally block closes it on both the normal and
        // the exception path.
        Connection conn = DBUtil.getConnection();

        try {
            // Starts empty, so a query that matches no row returns an empty list rather than null.
            List<TCItem> list = new ArrayList<TCItem>();

            SQLCreator sql = new SQLCreator();
            sql.add("SELECT ");
            // tim.* supplies every item column, including all the code columns that itemMapping
            // reads by their bare names, such as KMK_CODE, KURI_KMK_CODE, AT_ZEI_CODE and the date
            // and user columns.
            sql.add(" tim.*, ");

            // The company name comes from ENV_MST, which is joined on the company code alone
            // further down.
            sql.add(" em.KAI_NAME, ");
            sql.add(" em.KAI_NAME_S, ");

            // 借方勘定科目マスタ
            sql.add(" km1.KMK_NAME, ");
            // The debit group keeps the plain column names KMK_NAME, HKM_NAME and UKM_NAME with no
            // alias, because itemMapping reads it by exactly those names; the other three groups
            // need aliases so that their columns can be told apart in the same row.
            sql.add(" km1.KMK_NAME_S, ");
            sql.add(" hm1.HKM_NAME, ");
            sql.add(" hm1.HKM_NAME_S, ");
            sql.add(" um1.UKM_NAME, ");
            sql.add(" um1.UKM_NAME_S, ");

            // 借方繰延勘定科目マスタ
            sql.add(" km2.KMK_NAME kuri_kmk_name, ");
            // The aliases are written in lower case, but itemMapping reads them as "KURI_KMK_NAME"
            // and so on; that works because JDBC matches column labels without regard to case.
            sql.add(" km2.KMK_NAME_S kuri_kmk_name_s, ");
            sql.add(" hm2.HKM_NAME kuri_hkm_name, ");
            sql.add(" hm2.HKM_NAME_S kuri_hkm_name_s, ");
            sql.add(" um2.UKM_NAME kuri_ukm_name, ");
            sql.add(" um2.UKM_NAME_S kuri_ukm_name_s, ");

            // 貸方勘定科目マスタ
            sql.add(" km3.KMK_NAME at_kmk_name, ");
            sql.add(" km3.KMK_NAME_S at_kmk_name_s, ");
            sql.add(" hm3.HKM_NAME at_hkm_name, ");
            sql.add(" hm3.HKM_NAME_S at_hkm_name_s, ");
            sql.add(" um3.UKM_NAME at_ukm_name, ");
            sql.add(" um3.UKM_NAME_S at_ukm_name_s, ");

            // 貸方繰延勘定科目マスタ
            sql.add(" km4.KMK_NAME at_kuri_kmk_name, ");
            sql.add(" km4.KMK_NAME_S at_kuri_kmk_name_s, ");
            sql.add(" hm4.HKM_NAME at_kuri_hkm_name, ");
            sql.add(" hm4.HKM_NAME_S at_kuri_hkm_name_s, ");
            sql.add(" um4.UKM_NAME at_kuri_ukm_name, ");
            sql.add(" um4.UKM_NAME_S at_kuri_ukm_name_s, ");

            // 消費税
            sql.add(" zei1.ZEI_NAME zei_name, ");
            sql.add(" zei1.ZEI_NAME_S zei_name_s, ");
            sql.add(" zei2.ZEI_NAME kuri_zei_name, ");
            sql.add(" zei2.ZEI_NAME_S kuri_zei_name_s, ");
            sql.add(" zei3.ZEI_NAME at_zei_name, ");
            sql.add(" zei3.ZEI_NAME_S at_zei_name_s, ");
            sql.add(" zei4.ZEI_NAME at_kuri_zei_name, ");
            sql.add(" zei4.ZEI_NAME_S at_kuri_zei_name_s ");

            // Every join below is a LEFT JOIN, so an item row is returned even when one of its
            // codes is blank or has no master row; the matching name columns are then SQL NULL and
            // come back as null strings in the bean.
            sql.add("FROM TC_ITEM_MST tim");
            // The account tables form a three-level key: the account is found by company and
            // account code, the sub-account also needs the sub-account code, and the detail
            // account needs all three codes, as the next joins show.
            sql.add(" LEFT JOIN KMK_MST km1	 ");
            sql.add("   ON km1.KAI_CODE = tim.KAI_CODE ");
            sql.add("  AND km1.KMK_CODE = tim.KMK_CODE ");

            // Joining on company, account code and sub-account code means a sub-account is only
            // named when it belongs to the same account the item row points at.
            sql.add(" LEFT JOIN HKM_MST hm1 ");
            sql.add("   ON hm1.KAI_CODE = tim.KAI_CODE ");
            sql.add("  AND hm1.KMK_CODE = tim.KMK_CODE ");
            sql.add("  AND hm1.HKM_CODE = tim.HKM_CODE ");

            // The detail account join repeats the whole chain (company, account, sub-account,
            // detail), so a detail code that is valid under a different account still gives no
            // name here.
            sql.add(" LEFT JOIN UKM_MST um1	");
            sql.add("   ON um1.KAI_CODE = tim.KAI_CODE ");
            sql.add("  AND um1.KMK_CODE = tim.KMK_CODE ");
            sql.add("  AND um1.HKM_CODE = tim.HKM_CODE ");
            sql.add("  AND um1.UKM_CODE = tim.UKM_CODE ");

            // The deferred, credit and credit-deferred groups repeat the same three-join pattern
            // against their own code columns, with the aliases km2 to km4, hm2 to hm4 and um2 to
            // um4.
            sql.add(" LEFT JOIN KMK_MST km2 ");
            sql.add("   ON km2.KAI_CODE = tim.KAI_CODE ");
            sql.add("  AND km2.KMK_CODE = tim.KURI_KMK_CODE ");

            sql.add(" LEFT JOIN HKM_MST hm2 ");
            sql.add("   ON hm2.KAI_CODE = tim.KAI_CODE ");
            sql.add("  AND hm2.KMK_CODE = tim.KURI_KMK_CODE ");
            sql.add("  AND hm2.HKM_CODE = tim.KURI_HKM_CODE ");

            sql.add(" LEFT JOIN UKM_MST um2 ");
            sql.add("   ON um2.KAI_CODE = tim.KAI_CODE ");
            sql.add("  AND um2.KMK_CODE = tim.KURI_KMK_CODE ");
            sql.add("  AND um2.HKM_CODE = tim.KURI_HKM_CODE ");
            sql.add("  AND um2.UKM_CODE = tim.KURI_UKM_CODE ");

            sql.add(" LEFT JOIN KMK_MST km3 ");
            sql.add("   ON km3.KAI_CODE = tim.KAI_CODE ");
            sql.add("  AND km3.KMK_CODE = tim.AT_KMK_CODE ");

            sql.add(" LEFT JOIN HKM_MST hm3 ");
            sql.add("   ON hm3.KAI_CODE = tim.KAI_CODE ");
            sql.add("  AND hm3.KMK_CODE = tim.AT_KMK_CODE ");
            sql.add("  AND hm3.HKM_CODE = tim.AT_HKM_CODE ");

            sql.add(" LEFT JOIN UKM_MST um3 ");
            sql.add("   ON um3.KAI_CODE = tim.KAI_CODE ");
            sql.add("  AND um3.KMK_CODE = tim.AT_KMK_CODE ");
            sql.add("  AND um3.HKM_CODE = tim.AT_HKM_CODE ");
            sql.add("  AND um3.UKM_CODE = tim.AT_UKM_CODE ");

            sql.add(" LEFT JOIN KMK_MST km4	");
            sql.add("   ON km4.KAI_CODE = tim.KAI_CODE ");
            sql.add("  AND km4.KMK_CODE = tim.AT_KURI_KMK_CODE ");

            sql.add(" LEFT JOIN HKM_MST hm4	 ");
            sql.add("   ON hm4.KAI_CODE = tim.KAI_CODE ");
            sql.add("  AND hm4.KMK_CODE = tim.AT_KURI_KMK_CODE ");
            sql.add("  AND hm4.HKM_CODE = tim.AT_KURI_HKM_CODE ");

            sql.add(" LEFT JOIN UKM_MST um4	 ");
            sql.add("   ON um4.KAI_CODE = tim.KAI_CODE ");
            sql.add("  AND um4.KMK_CODE = tim.AT_KURI_KMK_CODE ");
            sql.add("  AND um4.HKM_CODE = tim.AT_KURI_HKM_CODE ");
            sql.add("  AND um4.UKM_CODE = tim.AT_KURI_UKM_CODE ");

            // ENV_MST is matched on KAI_CODE only, so each item row picks up the name columns of
            // the company row for its own company.
            sql.add(" LEFT JOIN ENV_MST em ");
            sql.add("   ON em.KAI_CODE = tim.KAI_CODE ");

            // The four tax joins look up SZEI_MST by company plus one tax code each, in the order
            // debit, debit deferred, credit, credit deferred, which matches the zei1 to zei4
            // aliases in the select list.
            sql.add(" LEFT JOIN SZEI_MST zei1	 ");
            sql.add("   ON tim.KAI_CODE = zei1.KAI_CODE ");
            sql.add("  AND tim.ZEI_CODE = zei1.ZEI_CODE ");

            sql.add(" LEFT JOIN SZEI_MST zei2	 ");
            sql.add("   ON tim.KAI_CODE = zei2.KAI_CODE ");
            sql.add("  AND tim.KURI_ZEI_CODE = zei2.ZEI_CODE ");

            sql.add(" LEFT JOIN SZEI_MST zei3	 ");
            sql.add("   ON tim.KAI_CODE = zei3.KAI_CODE ");
            sql.add("  AND tim.AT_ZEI_CODE = zei3.ZEI_CODE ");

            sql.add(" LEFT JOIN SZEI_MST zei4	 ");
            sql.add("   ON tim.KAI_CODE = zei4.KAI_CODE ");
            sql.add("  AND tim.AT_KURI_ZEI_CODE = zei4.ZEI_CODE ");

            // The always-true 1=1 lets every optional filter below begin with AND, whichever of
            // them are present.
            sql.add("WHERE 1=1");

            // 会社コード
            if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
                // A company code in the condition takes precedence; it is bound as a parameter
                // rather than pasted into the text.
                sql.add(" AND tim.KAI_CODE = ? ", condition.getCompanyCode());
            } else {
                // With no company code in the condition, the query falls back to the company
                // returned by the inherited getCompanyCode, so this query is always restricted to
                // one company.
                sql.add(" AND tim.KAI_CODE = ? ", getCompanyCode());
            }

            // 船費品目コード・前方一致
            if (!Util.isNullOrEmpty(condition.getItemLikeCode())) {
                // Front match on the item code; the wildcard handling belongs to
                // SQLCreator.addNLikeFront, so the caller passes only the prefix, for example "A0"
                // to find "A01" and "A02".
                sql.addNLikeFront(" AND tim.ITEM_CODE ?", condition.getItemLikeCode());
            }

            // 船費品目名省略・あいまい
            if (!Util.isNullOrEmpty(condition.getItemLikeNames())) {
                // Both name filters use addNLikeAmbi, so the given text may appear anywhere in the
                // short name or in the kana name; both filters can apply at once and are joined by
                // AND.
                sql.addNLikeAmbi(" AND tim.ITEM_NAME_S ?", condition.getItemLikeNames());
            }

            // 船費品目名カナ・あいまい
            if (!Util.isNullOrEmpty(condition.getItemLikeNamek())) {
                sql.addNLikeAmbi(" AND tim.ITEM_NAME_K ?", condition.getItemLikeNamek());
            }

            // 品目内区分
            if (!Util.isNullOrEmpty(condition.getItemControlType())) {
                // The enum is stored as its integer value, so the condition's enum is converted to
                // .value before binding.
                sql.add(" AND tim.ITEM_NAI_KBN = ?", condition.getItemControlType().value);
            }

            // 品目内区分 List
            if (condition.getItemControlTypeList() != null && !condition.getItemControlTypeList().isEmpty()) {
                // The enum list is turned into a list of integer values because addIntInStatement
                // builds the IN list from integers; for example a list of two control types whose
                // values are 1 and 3 gives "ITEM_NAI_KBN IN" over 1 and 3.
                List<Integer> ctrlTypeList = new ArrayList<Integer>();
                for (ItemControlType one : condition.getItemControlTypeList()) {
                    ctrlTypeList.add(one.value);
                }
                // This filter and the single-value filter above can both be set; each adds its own
                // AND, so a row must satisfy both.
                sql.add(" AND tim.ITEM_NAI_KBN IN ").addIntInStatement(ctrlTypeList);
            }
            // 船費品目From
            if (!Util.isNullOrEmpty(condition.getTCItemCodeFrom())) {
                // The range bounds are inclusive and each side is optional: only From gives every
                // code from that value upward, only To every code up to it, in string order.
                sql.add(" AND tim.ITEM_CODE >= ?", condition.getTCItemCodeFrom());
            }
            // 船費品目To
            if (!Util.isNullOrEmpty(condition.getTCItemCodeTo())) {
                sql.add(" AND tim.ITEM_CODE <= ?", condition.getTCItemCodeTo());
            }

            // 雑費区分
            if (!Util.isNullOrEmpty(condition.getVesselFeeType())) {
                // A row with BR_KBN 2 matches either choice; CHARTERAGE_OUT selects rows with 0 or
                // 2, and any other non-empty VesselFeeType selects rows with 1 or 2.
                if (condition.getVesselFeeType() == VesselFeeType.CHARTERAGE_OUT) {
                    sql.add(" AND (tim.BR_KBN = 0 OR tim.BR_KBN = 2 ) ");
                } else {
                    // This branch covers every value other than CHARTERAGE_OUT, so a new
                    // VesselFeeType constant would fall here too.
                    sql.add(" AND (tim.BR_KBN = 1 OR tim.BR_KBN = 2 )");
                }
            }
            // 消込区分
            if (!Util.isNullOrEmpty(condition.getTCSlipType())) {
                // SA_KBN works the same way as BR_KBN: SETTLEMENT selects rows with 0 or 2, any
                // other TCSlipType selects 1 or 2, and 2 matches both.
                if (condition.getTCSlipType() == TCSlipType.SETTLEMENT) {
                    // 消込伝票
                    sql.add(" AND (tim.SA_KBN = 0 OR tim.SA_KBN = 2 )"); // 消込伝票区分
                } else {
                    // 対象外 ( 通常伝票 )
                    sql.add(" AND (tim.SA_KBN = 1 OR tim.SA_KBN = 2 )"); // 通常伝票区分
                }
            }
            // 内部借貸区分（借方・貸方）
            if (condition.getDc() != null) {
                // DEBIT selects DC_KBN 0 or 2 and CREDIT selects 1 or 2; any other Dc value
                // reaches no case and adds no filter, just as a null Dc does.
                switch (condition.getDc()) {
                    case DEBIT:
                        sql.add(" AND (tim.DC_KBN = 0 OR tim.DC_KBN = 2 )"); // 借方区分
                        break;
                    case CREDIT:
                        sql.add(" AND (tim.DC_KBN = 1 OR tim.DC_KBN = 2 )"); // 貸方区分
                        break;
                }
            }
            // 連携外区分コード
            if (!Util.isNullOrEmpty(condition.getRegisterOutCode())) {
                // The register-out code is compared as a bound string, unlike the integer-valued
                // type columns above.
                sql.add(" AND tim.REGISTER_OUT_CODE = ?", condition.getRegisterOutCode());
            }

            // 有効期間
            if (!Util.isNullOrEmpty(condition.getValidTerm())) {
                // Both ends are inclusive: an item is valid on a day when STR_DATE is on or before
                // it and END_DATE is on or after it, so an item whose end date equals the given
                // term is still returned.
                sql.add(" AND tim.STR_DATE <= ?", condition.getValidTerm());
                sql.add(" AND tim.END_DATE >= ?", condition.getValidTerm());
            }

            // Sorting by item code makes the first element of the result the lowest matching code,
            // which getWithoutJoin relies on when it picks list.get(0).
            sql.add("ORDER BY tim.ITEM_CODE ");

            // The result set and statement are closed after the loop only on the success path; the
            // connection itself is closed in the finally block.
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            // Each row is mapped by itemMapping, the variant that also reads the joined name
            // columns, which exist only in this query.
            while (rs.next()) {
                list.add(itemMapping(rs));
            }
            DBUtil.close(rs);
            DBUtil.close(statement);

            return list;
        } catch (Exception e) {
            // Every checked and unchecked failure from building, running or mapping the query is
            // wrapped in TException, so callers see only that type.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * @param rs
     * @return TCItem
     * @throws SQLException
     */
    protected TCItem itemMapping(ResultSet rs) throws SQLException {

        // Copies one joined row into a new TCItem: the codes come from the item table and the
        // names from the joined masters. The type columns are read with getInt, so a SQL NULL in
        // one of them arrives as 0 before the enum lookup. This method needs the aliased name
        // columns, so it only works on rows from get and not on rows from getWithoutJoinList.
        TCItem bean = new TCItem();

        // 会社コード
        bean.setCompanyCode(rs.getString("KAI_CODE"));
        // 船費品目コード
        bean.setTCItemCode(rs.getString("ITEM_CODE"));
        // 船費品目名
        bean.setTCItemName(rs.getString("ITEM_NAME"));
        // 船費品目名カナ
        bean.setTCItemNamek(rs.getString("ITEM_NAME_K"));
        // 船費品目省略名
        bean.setTCItemNames(rs.getString("ITEM_NAME_S"));
        // 雑費区分
        bean.setVesselExpensesType(VesselFeeType.get(rs.getInt("BR_KBN")));
        // 消込区分
        bean.setEstimateType(TCSlipType.get(rs.getInt("SA_KBN")));
        // 内部借貸区分( 借方 / 貸方 )
        bean.setDebitCreditType(DebitCreditType.get(rs.getInt("DC_KBN")));
        // 品目内区分
        bean.setItemControlType(ItemControlType.get(rs.getInt("ITEM_NAI_KBN")));
        // 連携外区分コード
        bean.setRegusterOutType(RegisterOut.get(rs.getString("REGISTER_OUT_CODE")));
        // 会社名
        bean.setCompanyName(rs.getString("KAI_NAME"));
        // 会社省略名
        bean.setCompanyNameS(rs.getString("KAI_NAME_S"));
        // 借方工事コード勘定科目コード
        bean.setItemCode(rs.getString("KMK_CODE"));
        // 借方工事コード勘定科目名
        bean.setItemName(rs.getString("KMK_NAME"));
        // 借方工事コード勘定科目名省略
        bean.setItemNameS(rs.getString("KMK_NAME_S"));
        // 借方工事コード補助科目コード
        bean.setSubItemCode(rs.getString("HKM_CODE"));
        // 借方工事コード補助科目名
        bean.setSubItemName(rs.getString("HKM_NAME"));
        // 借方工事コード補助科目名省略
        bean.setSubItemNameS(rs.getString("HKM_NAME_S"));
        // 借方工事コード内訳科目コード
        bean.setDetailItemCode(rs.getString("UKM_CODE"));
        // 借方工事コード内訳科目名
        bean.setDetailItemName(rs.getString("UKM_NAME"));
        // 借方工事コード内訳科目名省略
        bean.setDetailItemNameS(rs.getString("UKM_NAME_S"));
        // 借方工事コード繰延勘定科目コード
        bean.setDeferredItemCode(rs.getString("KURI_KMK_CODE"));
        // 借方工事コード繰延勘定科目名
        bean.setDeferredItemName(rs.getString("KURI_KMK_NAME"));
        // 借方工事コード繰延勘定科目名省略
        bean.setDeferredItemNameS(rs.getString("KURI_KMK_NAME_S"));
        // 借方工事コード繰延補助科目コード
        bean.setDeferredSubItemCode(rs.getString("KURI_HKM_CODE"));
        // 借方工事コード繰延補助科目名
        bean.setDeferredSubItemName(rs.getString("KURI_HKM_NAME"));
        // 借方工事コード繰延補助科目名省略
        bean.setDeferredSubItemNameS(rs.getString("KURI_HKM_NAME_S"));
        // 借方工事コード繰延内訳科目コード
        bean.setDeferredDetailItemCode(rs.getString("KURI_UKM_CODE"));
        // 借方工事コード繰延内訳科目名
        bean.setDeferredDetailItemName(rs.getString("KURI_UKM_NAME"));
        // 借方工事コード繰延内訳科目名省略
        bean.setDeferredDetailItemNameS(rs.getString("KURI_UKM_NAME_S"));
        // 備考
        bean.setRemarks(rs.getString("REMARKS"));
        // 貸方工事コード - 勘定科目コード
        bean.setPartnerItemCode(rs.getString("AT_KMK_CODE"));
        // 貸方工事コード - 勘定科目名
        bean.setPartnerItemName(rs.getString("AT_KMK_NAME"));
        // 貸方工事コード - 勘定科目名省略
        bean.setPartnerItemNameS(rs.getString("AT_KMK_NAME_S"));
        // 貸方工事コード - 補助科目コード
        bean.setPartnerSubItemCode(rs.getString("AT_HKM_CODE"));
        // 貸方工事コード - 補助科目名
        bean.setPartnerSubItemName(rs.getString("AT_HKM_NAME"));
        // 貸方工事コード - 補助科目名省略
        bean.setPartnerSubItemNameS(rs.getString("AT_HKM_NAME_S"));
        // 貸方工事コード - 内訳科目コード
        bean.setPartnerDetailItemCode(rs.getString("AT_UKM_CODE"));
        // 貸方工事コード - 内訳科目名
        bean.setPartnerDetailItemName(rs.getString("AT_UKM_NAME"));
        // 貸方工事コード - 内訳科目名省略
        bean.setPartnerDetailItemNameS(rs.getString("AT_UKM_NAME_S"));
        // 貸方工事コード - 繰延勘定科目コード
        bean.setPartnerDeferredItemCode(rs.getString("AT_KURI_KMK_CODE"));
        // 貸方工事コード - 繰延勘定科目名
        bean.setPartnerDeferredItemName(rs.getString("AT_KURI_KMK_NAME"));
        // 貸方工事コード - 繰延勘定科目名省略
        bean.setPartnerDeferredItemNameS(rs.getString("AT_KURI_KMK_NAME_S"));
        // 貸方工事コード - 繰延補助科目コード
        bean.setPartnerDeferredSubItemCode(rs.getString("AT_KURI_HKM_CODE"));
        // 貸方工事コード - 繰延補助科目名
        bean.setPartnerDeferredSubItemName(rs.getString("AT_KURI_HKM_NAME"));
        // 貸方工事コード - 繰延補助科目名省略
        bean.setPartnerDeferredSubItemNameS(rs.getString("AT_KURI_HKM_NAME_S"));
        // 貸方工事コード - 繰延内訳科目コード
        bean.setPartnerDeferredDetailItemCode(rs.getString("AT_KURI_UKM_CODE"));
        // 貸方工事コード - 繰延内訳科目名
        bean.setPartnerDeferredDetailItemName(rs.getString("AT_KURI_UKM_NAME"));
        // 貸方工事コード - 繰延内訳科目名省略
        bean.setPartnerDeferredDetailItemNameS(rs.getString("AT_KURI_UKM_NAME_S"));
        // 借方工事コード消費税コード
        bean.setItemTaxCode(rs.getString("ZEI_CODE"));
        // 借方工事コード繰延消費税コード
        bean.setDeferredItemTaxCode(rs.getString("KURI_ZEI_CODE"));
        // 貸方工事コード消費税コード
        bean.setPartnerItemTaxCode(rs.getString("AT_ZEI_CODE"));
        // 貸方工事コード繰延消費税コード
        bean.setPartnerDeferredItemTaxCode(rs.getString("AT_KURI_ZEI_CODE"));
        // 借方工事コード消費税名
        bean.setItemTaxName(rs.getString("ZEI_NAME"));
        // 借方工事コード繰延消費税名
        bean.setDeferredItemTaxName(rs.getString("KURI_ZEI_NAME"));
        // 貸方工事コード消費税名
        bean.setPartnerItemTaxName(rs.getString("AT_ZEI_NAME"));
        // 貸方工事コード繰延消費税名
        bean.setPartnerDeferredItemTaxName(rs.getString("AT_KURI_ZEI_NAME"));
        // 借方工事コード消費税名省略
        bean.setItemTaxNameS(rs.getString("ZEI_NAME_S"));
        // 借方工事コード繰延消費税名省略
        bean.setDeferredItemTaxNameS(rs.getString("KURI_ZEI_NAME_S"));
        // 貸方工事コード消費税名省略
        bean.setPartnerItemTaxNameS(rs.getString("AT_ZEI_NAME_S"));
        // 貸方工事コード繰延消費税名省略
        bean.setPartnerDeferredItemTaxNameS(rs.getString("AT_KURI_ZEI_NAME_S"));
        // 有効開始日
        bean.setStartDate(rs.getDate("STR_DATE"));
        // 有効終了日
        bean.setEndDate(rs.getDate("END_DATE"));
        // 登録日
        bean.setLoginDate(rs.getDate("INP_DATE"));
        // 更新日
        bean.setUpdateDate(rs.getDate("UPD_DATE"));
        // プログラムＩＤ
        bean.setProgramId(rs.getString("PRG_ID"));
        // ユーザーＩＤ
        bean.setUserId(rs.getString("USR_ID"));

        // The bean carries codes and names only; Item and ConsumptionTax objects are attached
        // separately by setup.
        return bean;
    }

    /**
     * @see jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager#isExist(java.lang.String, java.lang.String)
     */
    @Override
    public boolean isExist(String companyCode, String itemCode) throws TException {
        // Existence is checked by running the unjoined query for the company and item code and
        // testing whether any row came back.
        if (getWithoutJoin(companyCode, itemCode) != null) {
            return true;
        }
        return false;
    }

    /**
     * @see jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager#getWithoutJoin(java.lang.String, java.lang.String)
     */
    @Override
    public TCItem getWithoutJoin(String companyCode, String itemCode) throws TException {

        // Only the company and exact item code are set, so every other filter in
        // getWithoutJoinList stays off.
        TCItemCondition condition = new TCItemCondition();
        condition.setCompanyCode(companyCode);
        condition.setTCItemCode(itemCode);

        // Delegates to the condition overload, which returns the first row or null.
        return getWithoutJoin(condition);
    }

    /**
     * @see jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager#getWithoutJoin(jp.co.zaltefen.trans2.tc.model.tcitem.TCItemCondition)
     */
    @Override
    public TCItem getWithoutJoin(TCItemCondition condition) throws TException {
        // Runs the full unjoined query, reading every matching row even though only the first is
        // kept.
        List<TCItem> list = getWithoutJoinList(condition);

        if (list != null && !list.isEmpty()) {
            // With the ORDER BY on ITEM_CODE, the first element is the lowest matching item code;
            // for example if "A01", "A02" and "B01" match, "A01" is returned.
            return list.get(0);
        }

        // Null means no row matched; callers such as isExist and the five-argument get test for
        // it.
        return null;
    }

    /**
     * @see jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager#getWithoutJoinList(jp.co.zaltefen.trans2.tc.model.tcitem.TCItemCondition)
     */
    @Override
    public List<TCItem> getWithoutJoinList(TCItemCondition condition) throws TException {

        // As in get, the connection is opened before the try and closed in finally on every path
        // after that point.
        Connection conn = DBUtil.getConnection();
        List<TCItem> list = new ArrayList<TCItem>();

        try {

            SQLCreator sql = new SQLCreator();
            // Lists the item table columns explicitly instead of tim.*, and reads no name columns,
            // so the result can only be mapped by mapping and not by itemMapping.
            sql.add(" SELECT ");
            sql.add("  KAI_CODE ");
            sql.add(" ,ITEM_CODE ");
            sql.add(" ,ITEM_NAME ");
            sql.add(" ,ITEM_NAME_S ");
            sql.add(" ,ITEM_NAME_K ");
            sql.add(" ,BR_KBN ");
            sql.add(" ,SA_KBN ");
            sql.add(" ,DC_KBN ");
            sql.add(" ,ITEM_NAI_KBN ");
            sql.add(" ,REGISTER_OUT_CODE ");
            sql.add(" ,KMK_CODE ");
            sql.add(" ,HKM_CODE ");
            sql.add(" ,UKM_CODE ");
            sql.add(" ,KURI_KMK_CODE "); // 繰延科目コード
            sql.add(" ,KURI_HKM_CODE ");
            sql.add(" ,KURI_UKM_CODE ");
            sql.add(" ,REMARKS  ");
            sql.add(" ,AT_KMK_CODE ");
            sql.add(" ,AT_HKM_CODE ");
            sql.add(" ,AT_UKM_CODE ");
            sql.add(" ,AT_KURI_KMK_CODE "); // 貸方繰延科目コード
            sql.add(" ,AT_KURI_HKM_CODE ");
            sql.add(" ,AT_KURI_UKM_CODE ");
            sql.add(" ,ZEI_CODE ");
            sql.add(" ,KURI_ZEI_CODE ");
            sql.add(" ,AT_ZEI_CODE ");
            sql.add(" ,AT_KURI_ZEI_CODE ");
            sql.add(" ,STR_DATE ");
            sql.add(" ,END_DATE ");
            sql.add(" ,INP_DATE ");
            sql.add(" ,UPD_DATE ");
            sql.add(" ,PRG_ID ");
            sql.add(" ,USR_ID ");

            sql.add("FROM TC_ITEM_MST tim ");
            // Unlike get, there is no fallback to the session company: the condition's company
            // code is bound as given.
            sql.add("WHERE KAI_CODE = ?", condition.getCompanyCode());

            // 船費品目コード
            if (!Util.isNullOrEmpty(condition.getTCItemCode())) { // EQ
                // An exact item-code match is available only here; get has no equality filter on
                // ITEM_CODE and offers only front-match and range filters.
                sql.add("  AND ITEM_CODE = ?", condition.getTCItemCode());
            }

            // 船費品目コード・前方一致
            if (!Util.isNullOrEmpty(condition.getItemLikeCode())) {
                sql.addNLikeFront(" AND tim.ITEM_CODE ?", condition.getItemLikeCode());
            }

            // 船費品目名省略・あいまい
            if (!Util.isNullOrEmpty(condition.getItemLikeNames())) {
                sql.addNLikeAmbi(" AND tim.ITEM_NAME_S ?", condition.getItemLikeNames());
            }

            // 船費品目名カナ・あいまい
            if (!Util.isNullOrEmpty(condition.getItemLikeNamek())) {
                sql.addNLikeAmbi(" AND tim.ITEM_NAME_K ?", condition.getItemLikeNamek());
            }

            // 船費品目From
            if (!Util.isNullOrEmpty(condition.getTCItemCodeFrom())) {
                sql.add(" AND tim.ITEM_CODE >= ?", condition.getTCItemCodeFrom());
            }
            // 船費品目To
            if (!Util.isNullOrEmpty(condition.getTCItemCodeTo())) {
                sql.add(" AND tim.ITEM_CODE <= ?", condition.getTCItemCodeTo());
            }

            // 品目内区分
            if (!Util.isNullOrEmpty(condition.getItemControlType())) {
                // The remaining filters repeat those in get with the same meaning, so a change to
                // one query's filtering usually has to be made in both methods.
                sql.add(" AND tim.ITEM_NAI_KBN = ?", condition.getItemControlType().value);
            }

            // 品目内区分 List
            if (condition.getItemControlTypeList() != null && !condition.getItemControlTypeList().isEmpty()) {
                // Converts the control types to their integer values for the IN list, as in get.
                List<Integer> ctrlTypeList = new ArrayList<Integer>();
                for (ItemControlType one : condition.getItemControlTypeList()) {
                    ctrlTypeList.add(one.value);
                }
                sql.add(" AND tim.ITEM_NAI_KBN IN ").addIntInStatement(ctrlTypeList);
            }

            // 雑費区分
            if (!Util.isNullOrEmpty(condition.getVesselFeeType())) {
                // CHARTERAGE_OUT selects BR_KBN 0 or 2, any other non-empty type 1 or 2.
                if (condition.getVesselFeeType() == VesselFeeType.CHARTERAGE_OUT) {
                    sql.add(" AND (tim.BR_KBN = 0 OR tim.BR_KBN = 2 ) ");
                } else {
                    sql.add(" AND (tim.BR_KBN = 1 OR tim.BR_KBN = 2 )");
                }
            }

            // 消込区分
            if (!Util.isNullOrEmpty(condition.getTCSlipType())) {
                // SETTLEMENT selects SA_KBN 0 or 2, any other non-empty type 1 or 2.
                if (condition.getTCSlipType() == TCSlipType.SETTLEMENT) {
                    // 消込伝票
                    sql.add(" AND (tim.SA_KBN = 0 OR tim.SA_KBN = 2 )"); // 消込伝票区分
                } else {
                    // 対象外 ( 通常伝票 )
                    sql.add(" AND (tim.SA_KBN = 1 OR tim.SA_KBN = 2 )"); // 通常伝票区分
                }
            }

            // 内部借貸区分( 借方・貸方 )
            if (condition.getDc() != null) {
                // DEBIT selects DC_KBN 0 or 2, CREDIT 1 or 2, and other values add no condition.
                switch (condition.getDc()) {
                    case DEBIT:
                        sql.add(" AND (tim.DC_KBN = 0 OR tim.DC_KBN = 2 )"); // 借方区分
                        break;
                    case CREDIT:
                        sql.add(" AND (tim.DC_KBN = 1 OR tim.DC_KBN = 2 )"); // 貸方区分
                        break;
                }
            }

            // 連携外区分コード
            if (!Util.isNullOrEmpty(condition.getRegisterOutCode())) {
                sql.add(" AND tim.REGISTER_OUT_CODE = ?", condition.getRegisterOutCode());
            }

            // 有効期間チェック
            if (!Util.isNullOrEmpty(condition.getValidTerm())) {
                // Inclusive on both ends, as in get.
                sql.add(" AND tim.STR_DATE <= ?", condition.getValidTerm());
                sql.add(" AND tim.END_DATE >= ?", condition.getValidTerm());
            }

            // The item-code ordering decides which row getWithoutJoin returns first.
            sql.add("ORDER BY tim.ITEM_CODE ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);
            while (rs.next()) {
                // Rows are mapped with mapping, which reads only the columns selected above.
                list.add(mapping(rs));
            }
            DBUtil.close(rs);
            DBUtil.close(statement);

            return list;
        } catch (Exception e) {
            // Failures are wrapped in TException here as in get.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * @param rs
     * @return TCItem
     * @throws SQLException
     */
    protected TCItem mapping(ResultSet rs) throws SQLException {

        // Maps a row from the unjoined query: it reads the same code, type, date and user columns
        // as itemMapping but none of the name columns, so all name fields of the bean stay at
        // whatever TCItem starts with.
        TCItem bean = new TCItem();

        // 会社コード
        bean.setCompanyCode(rs.getString("KAI_CODE"));
        // 船費品目コード
        bean.setTCItemCode(rs.getString("ITEM_CODE"));
        // 船費品目名
        bean.setTCItemName(rs.getString("ITEM_NAME"));
        // 船費品目名カナ
        bean.setTCItemNamek(rs.getString("ITEM_NAME_K"));
        // 船費品目省略名
        bean.setTCItemNames(rs.getString("ITEM_NAME_S"));
        // 雑費区分
        bean.setVesselExpensesType(VesselFeeType.get(rs.getInt("BR_KBN")));
        // 消込区分
        bean.setEstimateType(TCSlipType.get(rs.getInt("SA_KBN")));
        // 内部借貸区分( 借方 / 貸方 )
        bean.setDebitCreditType(DebitCreditType.get(rs.getInt("DC_KBN")));
        // 品目内区分
        bean.setItemControlType(ItemControlType.get(rs.getInt("ITEM_NAI_KBN")));
        // 連携外区分コード
        bean.setRegusterOutType(RegisterOut.get(rs.getString("REGISTER_OUT_CODE")));
        // 借方工事コード勘定科目コード
        bean.setItemCode(rs.getString("KMK_CODE"));
        // 借方工事コード補助科目コード
        bean.setSubItemCode(rs.getString("HKM_CODE"));
        // 借方工事コード内訳科目コード
        bean.setDetailItemCode(rs.getString("UKM_CODE"));
        // 借方工事コード繰延勘定科目コード
        bean.setDeferredItemCode(rs.getString("KURI_KMK_CODE"));
        // 借方工事コード繰延補助科目コード
        bean.setDeferredSubItemCode(rs.getString("KURI_HKM_CODE"));
        // 借方工事コード繰延内訳科目コード
        bean.setDeferredDetailItemCode(rs.getString("KURI_UKM_CODE"));
        // 備考
        bean.setRemarks(rs.getString("REMARKS"));
        // 貸方工事コード - 勘定科目コード
        bean.setPartnerItemCode(rs.getString("AT_KMK_CODE"));
        // 貸方工事コード - 補助科目コード
        bean.setPartnerSubItemCode(rs.getString("AT_HKM_CODE"));
        // 貸方工事コード - 内訳科目コード
        bean.setPartnerDetailItemCode(rs.getString("AT_UKM_CODE"));
        // 貸方工事コード - 繰延勘定科目コード
        bean.setPartnerDeferredItemCode(rs.getString("AT_KURI_KMK_CODE"));
        // 貸方工事コード - 繰延補助科目コード
        bean.setPartnerDeferredSubItemCode(rs.getString("AT_KURI_HKM_CODE"));
        // 貸方工事コード - 繰延内訳科目コード
        bean.setPartnerDeferredDetailItemCode(rs.getString("AT_KURI_UKM_CODE"));
        // 借方工事コード消費税コード
        bean.setItemTaxCode(rs.getString("ZEI_CODE"));
        // 借方工事コード繰延消費税コード
        bean.setDeferredItemTaxCode(rs.getString("KURI_ZEI_CODE"));
        // 貸方工事コード消費税コード
        bean.setPartnerItemTaxCode(rs.getString("AT_ZEI_CODE"));
        // 貸方工事コード繰延消費税コード
        bean.setPartnerDeferredItemTaxCode(rs.getString("AT_KURI_ZEI_CODE"));
        // 有効開始日
        bean.setStartDate(rs.getDate("STR_DATE"));
        // 有効終了日
        bean.setEndDate(rs.getDate("END_DATE"));
        // 登録日
        bean.setLoginDate(rs.getDate("INP_DATE"));
        // 更新日
        bean.setUpdateDate(rs.getDate("UPD_DATE"));
        // プログラムＩＤ
        bean.setProgramId(rs.getString("PRG_ID"));
        // ユーザーＩＤ
        bean.setUserId(rs.getString("USR_ID"));

        // Account and tax objects are not resolved here; a caller needs setup or the five-argument
        // get for those.
        return bean;
    }

    /**
     * セットアップ
     * 
     * @param bean TCItem
     * @return セットアップ後TCItem
     * @throws TException
     */
    @Override
    public TCItem setup(TCItem bean) throws TException {

        // Both managers come from the inherited getComponent lookup, and the method casts them to
        // their interface types.
        ItemManager itemMng = (ItemManager) getComponent(ItemManager.class);
        ConsumptionTaxManager taxMng = (ConsumptionTaxManager) getComponent(ConsumptionTaxManager.class);

        // 勘定科目セットアップ
        Item item = itemMng.getItem(getCompanyCode(), bean.getItemCode(), bean.getSubItemCode(),
                bean.getDetailItemCode());
        // The account lookups use the session company from getCompanyCode, not the bean's own
        // company code, so a bean from another company is resolved against the session company.
        bean.setItem(item);

        // 繰延勘定科目セットアップ
        Item deferredItem = itemMng.getItem(getCompanyCode(), bean.getDeferredItemCode(), bean.getDeferredSubItemCode(),
                bean.getDeferredDetailItemCode());
        // The deferred group is looked up with its own three codes; whatever getItem returns for
        // blank codes is stored as is.
        bean.setDeferredItem(deferredItem);

        // 貸方勘定科目セットアップ
        Item partnerItem = itemMng.getItem(getCompanyCode(), bean.getPartnerItemCode(), bean.getPartnerSubItemCode(),
                bean.getPartnerDetailItemCode());
        // Credit codes are resolved the same way and stored with setPartnerItem.
        bean.setPartnerItem(partnerItem);

        // 貸方繰延勘定科目セットアップ
        Item partnerDeferredItem = itemMng.getItem(getCompanyCode(), bean.getPartnerDeferredItemCode(),
                bean.getPartnerDeferredSubItemCode(), bean.getPartnerDeferredDetailItemCode());
        // The credit deferred group is the last of the four account lookups; each lookup is
        // independent, so one missing account does not stop the others.
        bean.setPartnerDeferredItem(partnerDeferredItem);

        // 消費税領域
        ConsumptionTaxSearchCondition condition = new ConsumptionTaxSearchCondition();
        // One search condition is shared by the four tax lookups: the company is set once and only
        // the code is replaced before each query.
        condition.setCompanyCode(getCompanyCode());

        // 借方科目消費税
        if (!Util.isNullOrEmpty(bean.getItemTaxCode())) {
            // A blank tax code skips the lookup, so the matching tax field keeps its previous
            // value rather than being cleared.
            condition.setCode(bean.getItemTaxCode());
            List<ConsumptionTax> list = taxMng.get(condition);
            if (list != null && !list.isEmpty()) {
                // Only the first match is used; an empty or null result also leaves the field
                // untouched.
                bean.setItemTax(list.get(0));
            }
        }

        // 借方繰延科目消費税
        if (!Util.isNullOrEmpty(bean.getDeferredItemTaxCode())) {
            // The same code field is overwritten for the deferred tax, which is safe because the
            // previous query has already finished with the condition.
            condition.setCode(bean.getDeferredItemTaxCode());
            List<ConsumptionTax> list = taxMng.get(condition);
            if (list != null && !list.isEmpty()) {
                bean.setDeferredItemTax(list.get(0));
            }
        }

        // 貸方科目消費税
        if (!Util.isNullOrEmpty(bean.getPartnerItemTaxCode())) {
            condition.setCode(bean.getPartnerItemTaxCode());
            List<ConsumptionTax> list = taxMng.get(condition);
            if (list != null && !list.isEmpty()) {
                bean.setPartnerItemTax(list.get(0));
            }
        }

        // 貸方繰延科目消費税
        if (!Util.isNullOrEmpty(bean.getPartnerDeferredItemTaxCode())) {
            condition.setCode(bean.getPartnerDeferredItemTaxCode());
            List<ConsumptionTax> list = taxMng.get(condition);
            if (list != null && !list.isEmpty()) {
                bean.setPartnerDeferredItemTax(list.get(0));
            }
        }

        // Returns the same bean instance that was passed in, now modified, so callers may use
        // either reference.
        return bean;
    }

    /**
     * 船費品目情報を取得します. <br>
     * 船費品目情報と勘定科目の取得を行います.
     *
     * @param controlType 品目内区分
     * @param vesselFee 雑費区分
     * @param tcSlip 消込区分
     * @param dc 内部借貸区分
     * @return TCItem 勘定科目設定後TCItem
     * @throws TException
     */
    @Override
    public TCItem get(ItemControlType controlType, VesselFeeType vesselFee, TCSlipType tcSlip, Dc dc)
            throws TException {
        // Forwards to the five-argument overload with the session company from getCompanyCode.
        return get(getCompanyCode(), controlType, vesselFee, tcSlip, dc);
    }

    /**
     * 船費品目情報を取得します. <br>
     * 船費品目情報と勘定科目の取得を行います.
     *
     * @param companyCode 会社コード
     * @param controlType 品目内区分
     * @param vesselFee 雑費区分
     * @param tcSlip 消込区分
     * @param dc 内部借貸区分
     * @return TCItem 勘定科目設定後TCItem
     * @throws TException
     */
    public TCItem get(String companyCode, ItemControlType controlType, VesselFeeType vesselFee, TCSlipType tcSlip,
        Dc dc) throws TException {

        // 船費品目マスタ検索条件
        TCItemCondition condition = new TCItemCondition();
        // The condition leaves item-code and validity filters unset, so every item that matches
        // the four types is a candidate, whatever its dates.
        condition.setCompanyCode(companyCode);
        condition.setItemControlType(controlType);
        condition.setVesselFeeType(vesselFee);
        condition.setTCSlipType(tcSlip);
        condition.setDc(dc);

        // 船費品目マスタ取得
        TCItem tcItem = getWithoutJoin(condition);

        // ０件の場合
        if (tcItem == null) {
            // Null is returned when nothing matches; no default item is made.
            return null;
        } else {

            // The component is fetched only after a row is found, so the no-match path makes no
            // manager lookup.
            ItemManager itemMng = (ItemManager) getComponent(ItemManager.class);

            // 勘定科目取得
            Item item = itemMng.getItem(companyCode, tcItem.getItemCode(), tcItem.getSubItemCode(), tcItem
                    .getDetailItemCode());

            // Only the debit account is attached; the deferred, credit and tax objects stay
            // unresolved, unlike in setup, and the lookup uses the companyCode argument rather
            // than the session company.
            tcItem.setItem(item);

            return tcItem;
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager#insert(jp.co.zaltefen.trans2.tc.model.tcitem.TCItem)
     */
    @Override
    public void insert(TCItem tcItem) throws TException {

        // Opens its own connection for the single INSERT; the connection is closed in finally
        // whether the statement succeeds or fails.
        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();
            // The column list and the VALUES list must stay in the same order and count, 32
            // entries each; adding a column means adding it at the same position in both lists.
            sql.add("INSERT INTO TC_ITEM_MST ");
            sql.add("( ");
            sql.add(" KAI_CODE, "); // 会社コード
            sql.add(" ITEM_CODE, "); // 船費品目コード
            sql.add(" ITEM_NAME, "); // 船費品目名
            sql.add(" ITEM_NAME_S, "); // 船費品目省略名
            sql.add(" ITEM_NAME_K, "); // 船費品目名カナ
            sql.add(" BR_KBN, "); // 雑費区分
            sql.add(" SA_KBN, "); // 消込区分
            sql.add(" DC_KBN, "); // 内部借貸区分(借方/貸方)
            sql.add(" ITEM_NAI_KBN, "); // 品目内区分
            sql.add(" REGISTER_OUT_CODE, "); // 連携外区分コード
            sql.add(" KMK_CODE, "); // 借方工事コード - 勘定科目コード
            sql.add(" HKM_CODE, "); // 借方工事コード - 補助科目コード
            sql.add(" UKM_CODE, "); // 借方工事コード - 内訳科目コード
            sql.add(" KURI_KMK_CODE, "); // 借方工事コード - 繰延勘定科目コード
            sql.add(" KURI_HKM_CODE, "); // 借方工事コード - 繰延補助科目コード
            sql.add(" KURI_UKM_CODE, "); // 借方工事コード - 繰延内訳科目コード
            sql.add(" REMARKS, "); // 備考
            sql.add(" AT_KMK_CODE, "); // 貸方工事コード - 勘定科目コード
            sql.add(" AT_HKM_CODE, "); // 貸方工事コード - 補助科目コード
            sql.add(" AT_UKM_CODE, "); // 貸方工事コード - 内訳科目コード
            sql.add(" AT_KURI_KMK_CODE, "); // 貸方工事コード - 繰延勘定科目コード
            sql.add(" AT_KURI_HKM_CODE, "); // 貸方工事コード - 繰延補助科目コード
            sql.add(" AT_KURI_UKM_CODE, "); // 貸方工事コード - 繰延内訳科目コード
            sql.add(" ZEI_CODE, "); // 借方工事コード消費税コード
            sql.add(" KURI_ZEI_CODE, "); // 借方工事コード繰延消費税コード
            sql.add(" AT_ZEI_CODE, "); // 貸方工事コード消費税コード
            sql.add(" AT_KURI_ZEI_CODE, "); // 貸方工事コード繰延消費税コード
            sql.add(" STR_DATE, "); // 有効開始日
            sql.add(" END_DATE, "); // 有効終了日
            sql.add(" INP_DATE, "); // 登録日
            sql.add(" PRG_ID, "); // プログラムＩＤ
            sql.add(" USR_ID "); // ユーザーＩＤ
            sql.add(") VALUES ( ");
            // Every value is bound through SQLCreator rather than concatenated into the SQL text.
            sql.add(" ?,", tcItem.getCompanyCode()); // KAI_CODE : 会社コード
            sql.add(" ?,", tcItem.getTCItemCode()); // ITEM_CODE : 船費品目コード
            sql.add(" ?,", tcItem.getTCItemName()); // ITEM_NAME : 船費品目名
            sql.add(" ?,", tcItem.getTCItemNames()); // ITEM_NAME_S : 船費品目省略名
            sql.add(" ?,", tcItem.getTCItemNamek()); // ITEM_NAME_K : 船費品目名カナ
            // The four type fields are dereferenced for .value without a null check, so a bean
            // missing any of them fails here with a NullPointerException, which the catch turns
            // into TException.
            sql.add(" ?,", tcItem.getVesselExpensesType().value); // BR_KBN : 雑費区分
            sql.add(" ?,", tcItem.getEstimateType().value); // SA_KBN : 消込区分
            sql.add(" ?,", tcItem.getDebitCreditType().value); // DC_KBN : 内部借貸区分(借方/貸方)
            sql.add(" ?,", tcItem.getItemControlType().value); // ITEM_NAI_KBN : 品目内区分
            // REGISTER_OUT_CODE : 連携外区分コード
            if (Util.isNullOrEmpty(tcItem.getRegusterOutType())) {
                // A missing register-out type writes a literal NULL instead of binding a
                // parameter, so it needs no placeholder in the VALUES list.
                sql.add(" NULL,");
            } else {
                // The register-out code is stored from the enum's value rather than from the enum
                // itself.
                sql.add(" ?,", tcItem.getRegusterOutType().value);
            }
            sql.add(" ?,", tcItem.getItemCode()); // KMK_CODE : 借方工事コード - 勘定科目コード
            sql.add(" ?,", tcItem.getSubItemCode()); // HKM_CODE : 借方工事コード - 補助科目コード
            sql.add(" ?,", tcItem.getDetailItemCode()); // UKM_CODE : 借方工事コード - 内訳科目コード
            sql.add(" ?,", tcItem.getDeferredItemCode()); // KURI_KMK_CODE : 借方工事コード - 繰延勘定科目コード
            sql.add(" ?,", tcItem.getDeferredSubItemCode()); // KURI_HKM_CODE : 借方工事コード - 繰延補助科目コード
            sql.add(" ?,", tcItem.getDeferredDetailItemCode()); // KURI_UKM_CODE : 借方工事コード - 繰延内訳科目コード
            sql.add(" ?,", tcItem.getRemarks()); // REMARKS : 備考
            sql.add(" ?,", tcItem.getPartnerItemCode()); // AT_KMK_CODE : 貸方工事コード - 勘定科目コード
            sql.add(" ?,", tcItem.getPartnerSubItemCode()); // AT_HKM_CODE : 貸方工事コード - 補助科目コード
            sql.add(" ?,", tcItem.getPartnerDetailItemCode()); // AT_UKM_CODE : 貸方工事コード - 内訳科目コード
            sql.add(" ?,", tcItem.getPartnerDeferredItemCode()); // AT_KURI_KMK_CODE : 貸方工事コード - 繰延勘定科目コード
            sql.add(" ?,", tcItem.getPartnerDeferredSubItemCode()); // AT_KURI_HKM_CODE : 貸方工事コード - 繰延補助科目コード
            sql.add(" ?,", tcItem.getPartnerDeferredDetailItemCode()); // AT_KURI_UKM_CODE : 貸方工事コード - 繰延内訳科目コード
            sql.add(" ?,", tcItem.getItemTaxCode()); // ZEI_CODE : 借方工事コード消費税コード
            sql.add(" ?,", tcItem.getDeferredItemTaxCode()); // KURI_ZEI_CODE : 借方工事コード繰延消費税コード
            sql.add(" ?,", tcItem.getPartnerItemTaxCode()); // AT_ZEI_CODE : 貸方工事コード消費税コード
            sql.add(" ?,", tcItem.getPartnerDeferredItemTaxCode()); // AT_KURI_ZEI_CODE : 貸方工事コード繰延消費税コード
            sql.add(" ?,", tcItem.getStartDate()); // STR_DATE : 有効開始日
            sql.add(" ?,", tcItem.getEndDate()); // END_DATE : 有効終了日
            // The registration date is bound through addYMDHMS instead of add, so it is handled
            // differently from STR_DATE and END_DATE, which use plain add.
            sql.addYMDHMS(" ?,", tcItem.getLoginDate()); // INP_DATE : 登録日
            sql.add(" ?,", tcItem.getProgramId()); // PRG_ID : プログラムＩＤ
            sql.add(" ?", tcItem.getUserId()); // USR_ID : ユーザーＩＤ
            sql.add(") ");

            // UPD_DATE is not in the column list, so a new row leaves it to the table's default.
            DBUtil.execute(conn, sql);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager#update(jp.co.zaltefen.trans2.tc.model.tcitem.TCItem)
     */
    @Override
    public void update(TCItem tcItem) throws TException {

        // Opens its own connection for the single UPDATE and closes it in finally.
        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();
            sql.add("UPDATE TC_ITEM_MST ");
            sql.add("SET ");
            // Company code and item code are not in the SET list, so an update can never change
            // the row's key; they only appear in the WHERE clause.
            sql.add(" ITEM_NAME = ?,", tcItem.getTCItemName()); // ITEM_NAME : 船費品目名
            sql.add(" ITEM_NAME_S = ?,", tcItem.getTCItemNames()); // ITEM_NAME_S : 船費品目省略名
            sql.add(" ITEM_NAME_K = ?,", tcItem.getTCItemNamek()); // ITEM_NAME_K : 船費品目名カナ
            sql.add(" BR_KBN = ?,", tcItem.getVesselExpensesType().value); // BR_KBN : 雑費区分
            sql.add(" SA_KBN = ?,", tcItem.getEstimateType().value); // SA_KBN : 消込区分
            sql.add(" DC_KBN = ?,", tcItem.getDebitCreditType().value); // DC_KBN : 内部借貸区分(借方/貸方)
            // As in insert, the four type fields are dereferenced without a null check.
            sql.add(" ITEM_NAI_KBN = ?,", tcItem.getItemControlType().value); // ITEM_NAI_KBN : 品目内区分

            // REGISTER_OUT_CODE : 連携外区分コード
            if (Util.isNullOrEmpty(tcItem.getRegusterOutType())) {
                // A missing register-out type clears the column with a literal NULL rather than
                // keeping the old value.
                sql.add(" REGISTER_OUT_CODE = NULL,");
            } else {
                sql.add(" REGISTER_OUT_CODE = ?,", tcItem.getRegusterOutType().value);
            }

            sql.add(" KMK_CODE = ?,", tcItem.getItemCode()); // KMK_CODE : 借方工事コード - 勘定科目コード
            sql.add(" HKM_CODE = ?,", tcItem.getSubItemCode()); // HKM_CODE : 借方工事コード - 補助科目コード
            sql.add(" UKM_CODE = ?,", tcItem.getDetailItemCode()); // UKM_CODE : 借方工事コード - 内訳科目コード
            sql.add(" KURI_KMK_CODE = ?,", tcItem.getDeferredItemCode()); // KURI_KMK_CODE : 借方工事コード - 繰延勘定科目コード
            sql.add(" KURI_HKM_CODE = ?,", tcItem.getDeferredSubItemCode()); // KURI_HKM_CODE: 借方工事コード - 繰延補助科目コード
            sql.add(" KURI_UKM_CODE = ?,", tcItem.getDeferredDetailItemCode()); // KURI_UKM_CODE : 借方工事コード - 繰延内訳科目コード
            sql.add(" REMARKS = ?,", tcItem.getRemarks()); // REMARKS : 備考
            sql.add(" AT_KMK_CODE = ?,", tcItem.getPartnerItemCode()); // AT_KMK_CODE : 貸方工事コード - 勘定科目コード
            sql.add(" AT_HKM_CODE = ?,", tcItem.getPartnerSubItemCode()); // AT_HKM_CODE: 貸方工事コード - 補助科目コード
            sql.add(" AT_UKM_CODE = ?,", tcItem.getPartnerDetailItemCode()); // AT_UKM_CODE: 貸方工事コード - 内訳科目コード
            sql.add(" AT_KURI_KMK_CODE = ?,", tcItem.getPartnerDeferredItemCode()); // AT_KURI_KMK_CODE: 貸方工事コード - 繰延勘定科目コード
            sql.add(" AT_KURI_HKM_CODE = ?,", tcItem.getPartnerDeferredSubItemCode()); // AT_KURI_HKM_CODE : 貸方工事コード - 繰延補助科目コード
            sql.add(" AT_KURI_UKM_CODE = ?,", tcItem.getPartnerDeferredDetailItemCode()); // AT_KURI_UKM_CODE : 貸方工事コード - 繰延内訳科目コード
            sql.add(" ZEI_CODE = ?,", tcItem.getItemTaxCode()); // ZEI_CODE : 借方工事コード消費税コード
            sql.add(" KURI_ZEI_CODE = ?,", tcItem.getDeferredItemTaxCode()); // KURI_ZEI_CODE : 借方工事コード繰延消費税コード
            sql.add(" AT_ZEI_CODE = ?,", tcItem.getPartnerItemTaxCode()); // AT_ZEI_CODE : 貸方工事コード消費税コード
            sql.add(" AT_KURI_ZEI_CODE = ?,", tcItem.getPartnerDeferredItemTaxCode()); // AT_KURI_ZEI_CODE : 貸方工事コード繰延消費税コード
            sql.add(" STR_DATE = ?,", tcItem.getStartDate()); // STR_DATE : 有効開始日
            sql.add(" END_DATE = ?,", tcItem.getEndDate()); // END_DATE : 有効終了日
            // The update date uses addYMDHMS, matching how insert writes INP_DATE; INP_DATE itself
            // is not touched, so the original registration date is kept.
            sql.addYMDHMS(" UPD_DATE = ?,", tcItem.getUpdateDate()); // UPD_DATE : 更新日
            sql.add(" PRG_ID = ?,", tcItem.getProgramId()); // PRG_ID : プログラムＩＤ
            sql.add(" USR_ID = ?", tcItem.getUserId()); // USR_ID : ユーザーＩＤ
            // The row is found by company plus item code; if no row matches, the statement changes
            // nothing and this method gives no sign of it.
            sql.add("WHERE KAI_CODE = ?", tcItem.getCompanyCode());
            sql.add("  AND ITEM_CODE = ?", tcItem.getTCItemCode()); // KEY : 船費品目コード

            DBUtil.execute(conn, sql);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager#delete(jp.co.zaltefen.trans2.tc.model.tcitem.TCItemCondition)
     */
    @Override
    public void delete(TCItemCondition condition) throws TException {

        // Unlike the other write methods, the connection is opened inside the try, so a failure to
        // open it is also wrapped in TException; the variable starts as null so that finally can
        // still reach it.
        Connection conn = null;

        try {
            conn = DBUtil.getConnection();

            SQLCreator sql = new SQLCreator();
            sql.add("DELETE FROM TC_ITEM_MST ");
            // Only company code and item code from the condition are used; the condition's other
            // filters are ignored here.
            sql.add("WHERE KAI_CODE = ?", condition.getCompanyCode());
            sql.add("  AND ITEM_CODE = ?", condition.getTCItemCode());

            // Deletes the single row with that key if it exists; a missing row is not reported.
            DBUtil.execute(conn, sql);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager#getExcel(jp.co.zaltefen.trans2.tc.model.tcitem.TCItemCondition ,
     *      java.lang.String)
     */
    @Override
    public byte[] getExcel(TCItemCondition condition, String sheetName) throws Exception {

        // 明細リスト取得
        List<TCItem> list = get(condition);

        // 明細0件の場合、nullを返す
        if (list == null || list.size() == 0) {
            // No rows gives null rather than an empty workbook, so callers must check for null
            // before writing the bytes.
            return null;
        }

        // The layout is built with the current user's language from the inherited getUser.
        TCItemExcel layout = new TCItemExcel(super.getUser().getLanguage());

        // Excelデータの作成
        byte[] slipEntity = layout.getExcel(list, getCompany(), sheetName);

        // Returns the bytes that TCItemExcel built from the joined list, the current company and
        // the given sheet name.
        return slipEntity;
    }
}
