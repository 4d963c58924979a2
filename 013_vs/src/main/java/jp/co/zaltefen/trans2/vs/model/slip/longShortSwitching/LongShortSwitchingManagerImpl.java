/*
 * Finds redeemable holdings that still carry a book value and redeem within a year of a given
 * date, and reclassifies each one with a slip plus a reverse slip dated one day later.
 * getTradeDataForSlip totals the trade rows per company, security and book into records tagged as
 * long/short switch trades, and createSlips passes each record to the issuer chosen for that trade
 * type. When entry is requested, every slip is checked first, then each pair is entered and
 * recorded in VS_LONG_SHORT_CTL, which later searches use to skip holdings already switched.
 */
package jp.co.zaltefen.trans2.vs.model.slip.longShortSwitching;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.vs.difine.AccountLinkDivision;
import jp.co.zaltefen.trans2.vs.difine.DeleteFlag;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtlForSlip;
import jp.co.zaltefen.trans2.vs.model.slip.VsSlipIssuer;
import jp.co.zaltefen.trans2.vs.model.slip.VsSlipIssuerFactory;
import jp.co.zaltefen.trans2.vs.model.slip.VsSlipManager;

public class LongShortSwitchingManagerImpl extends VsSlipManager implements LongShortSwitchingManager {


    /**
     * Returns one record per company, security ID and book number, in that order, for each holding
     * whose summed book value is nonzero in at least one of the three amount columns.
     */
    @Override
    public List<VsTradeDtlForSlip> getTradeDataForSlip(LongShortSwitchingSearchCondition cond) throws TException {

        Connection conn = DBUtil.getConnection();
        SQLCreator sql = new SQLCreator();
        try {
            // The inner query totals the book value changes of every undeleted trade up to the
            // date DateUtil.getLastDate returns for the condition date. The result is therefore
            // the holding's balance on that date, not its single trades.
            sql.add("SELECT");
            sql.add(" * ");
            sql.add("FROM (");
            sql.add("SELECT");
            sql.add("trade.KAI_CODE,");
            sql.add("trade.VS_ID,");
            sql.add("trade.BOOK_NO,");
            sql.add("SUM(trade.INC_DEC_BOOK_VALUE_T) SUM_BOOK_VALUE_T,");
            sql.add("SUM(trade.INC_DEC_BOOK_VALUE_K) SUM_BOOK_VALUE_K,");
            sql.add("SUM(trade.INC_DEC_BOOK_VALUE_F) SUM_BOOK_VALUE_F");
            sql.add("FROM VS_TRADE_DTL trade");
            sql.add("WHERE trade.KAI_CODE = ?", cond.getCompany().getCode());
            sql.add("AND trade.TRANSACT_DATE <= ?", DateUtil.getLastDate(cond.getDate()));
            sql.add("AND trade.DEL_FLG = ?", DeleteFlag.Entry.value);
            sql.add("GROUP BY trade.KAI_CODE, trade.VS_ID, trade.BOOK_NO");
            sql.add(") sum ");
            // The joined base row supplies columns that mapping reads through SELECT *, such as
            // VS_KIND_CODE, CUR_CODE and REDM_DATE.
            sql.add("INNER JOIN VS_BASE_DTL base");
            sql.add("ON base.KAI_CODE = sum.KAI_CODE");
            sql.add("AND base.VS_ID = sum.VS_ID");
            sql.add("LEFT OUTER JOIN VS_BOOK_MST book");
            sql.add("ON sum.KAI_CODE = book.KAI_CODE");
            sql.add("AND sum.BOOK_NO = book.BOOK_NO");
            // Only accounting-linked books and redeemable securities with a redemption date at
            // most one year after the condition date qualify. For example, a bond redeemed eleven
            // months after the date is picked, and one redeemed thirteen months after it is not.
            sql.add("WHERE book.ACC_LINK_KBN <> ?", AccountLinkDivision.None.value);
            sql.add("AND base.TERM_KBN = ?", TermDivision.REDEEMABLE.value);
            sql.add("AND base.REDM_DATE <= ?", DateUtil.addYear(cond.getDate(), 1));
            // Skips holdings that already have a control row for this slip date, so a repeat
            // search after entry returns none of them.
            sql.add("AND NOT EXISTS (");
            sql.add("SELECT 1 FROM VS_LONG_SHORT_CTL ls");
            sql.add("WHERE sum.KAI_CODE = ls.KAI_CODE");
            sql.add("AND sum.VS_ID = ls.VS_ID");
            sql.add("AND sum.BOOK_NO = ls.BOOK_NO");
            sql.add("AND ls.SWK_DATE = ?", DateUtil.getLastDate(cond.getDate()));
            sql.add(")");
            // When all three totals are zero, there is nothing left to switch.
            sql.add("AND (sum.SUM_BOOK_VALUE_T <> 0");
            sql.add(" OR sum.SUM_BOOK_VALUE_K <> 0");
            sql.add(" OR sum.SUM_BOOK_VALUE_F <> 0)");
            sql.add("ORDER BY sum.KAI_CODE, sum.VS_ID, sum.BOOK_NO");

            Statement statement = DBUtil.getStatement(conn);

            ResultSet rs = DBUtil.select(statement, sql);

            List<VsTradeDtlForSlip> result = new ArrayList<>();
            while (rs.next()) {
                VsTradeDtlForSlip detail = mapping(rs, cond);
                result.add(detail);
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return result;

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Key columns and the three totals come from the query. The transaction date is the condition
     * date, and the deletion flag and trade type are fixed, the trade type being what createSlips
     * uses to choose the issuer.
     */
    private VsTradeDtlForSlip mapping(ResultSet rs, LongShortSwitchingSearchCondition cond) throws SQLException {

        VsTradeDtlForSlip trade = new VsTradeDtlForSlip();
        trade.setKAI_CODE(rs.getString("KAI_CODE"));
        trade.setBOOK_NO(rs.getInt("BOOK_NO"));
        trade.setVS_ID(rs.getString("VS_ID"));
        trade.setTRANSACT_DATE(cond.getDate());
        trade.setDEL_FLG(DeleteFlag.Entry);
        trade.setTRADE_KBN(TransactionDivision.LongShortSwitch);
        trade.setINC_DEC_BOOK_VALUE_T(rs.getBigDecimal("SUM_BOOK_VALUE_T"));
        trade.setINC_DEC_BOOK_VALUE_K(rs.getBigDecimal("SUM_BOOK_VALUE_K"));
        trade.setINC_DEC_BOOK_VALUE_F(rs.getBigDecimal("SUM_BOOK_VALUE_F"));
        trade.setTEK("長短振替(償還日:" + DateUtil.toYMDString(rs.getDate("REDM_DATE")) + ")");

        trade.setVsCategoryCode(rs.getString("VS_KIND_CODE"));
        trade.setAccLinkDivision(AccountLinkDivision.getType(rs.getInt("ACC_LINK_KBN")));
        trade.setCurCode(rs.getString("CUR_CODE"));
        trade.setDepCode(rs.getString("VS_DEP_CODE"));
        trade.setTriCode(rs.getString("VS_TRI_CODE"));
        trade.setRedemptionDate(rs.getDate("REDM_DATE"));
        trade.setTermDivision(TermDivision.getType(rs.getInt("TERM_KBN")));
        return trade;
    }


    /**
     * Builds a slip and its reverse for each trade in order, so the list alternates slip, reverse,
     * slip, reverse. An empty trade list returns an empty list. With isEntry false nothing is
     * checked or stored.
     */
    @Override
    public List<Slip> createSlips(List<VsTradeDtlForSlip> tradeList, Company company, boolean isEntry) throws TException {

        List<Slip> resultSlips = new ArrayList<>();
        List<LongShortSwitchSlipDataSet> tempList = new ArrayList<>();

        for (VsTradeDtlForSlip trade : tradeList) {

            VsSlipIssuerFactory factory = new VsSlipIssuerFactory();
            // A new issuer is created for each trade. It is chosen by the trade type that mapping
            // set and is given the manager's company, user and current time.
            VsSlipIssuer issuer = factory.create(trade.getTRADE_KBN(), getCompany(), getUser(), getNow());

            Slip slip = issuer.createSlip(trade, company);
            // The reverse slip is dated the day after the original, and buildSlip runs again after
            // that date change. For example, a slip dated the last day of a month gets a reverse
            // on the first day of the next month.
            Slip reverseSlip = slip.toReverseSlip();
            reverseSlip.setSlipDate(DateUtil.addDay(slip.getSlipDate(), 1));
            reverseSlip.buildSlip();

            tempList.add(new LongShortSwitchSlipDataSet(trade, slip, reverseSlip));

            resultSlips.add(slip);
            resultSlips.add(reverseSlip);

        }

        if(isEntry) {

            // All slips are checked before any is entered, so a check that throws stops the run
            // before anything is stored.
            checkSlip(resultSlips);

            for (LongShortSwitchSlipDataSet one : tempList) {

                Slip slip = one.getSlip();
                Slip reverseSlip = one.getReverseSlip();

                // Both slips of the pair are entered before the control row is written, so that
                // row takes their dates and numbers as they are after entry.
                entrySlip(slip);
                entrySlip(reverseSlip);

                saveCreateSlipsHistory(one);
            }
        }

        return resultSlips;

    }

    /**
     * Inserts one VS_LONG_SHORT_CTL row linking the holding to its switch and reverse slips,
     * stamped with the current time, program and user. getTradeDataForSlip matches this row on
     * SWK_DATE. The insert uses its own connection.
     */
    private void saveCreateSlipsHistory(LongShortSwitchSlipDataSet one) throws TException {

        VsTradeDtlForSlip trade = one.getVsTradeDtlForSlip();
        Slip slip = one.getSlip();
        Slip reverseSlip = one.getReverseSlip();

        Connection conn = DBUtil.getConnection();
        SQLCreator sql = new SQLCreator();

        try {
            sql.add("INSERT INTO VS_LONG_SHORT_CTL (");
            sql.add("KAI_CODE,");
            sql.add("VS_ID,");
            sql.add("BOOK_NO,");
            sql.add("SWK_DATE,");
            sql.add("SWK_DEN_NO,");
            sql.add("REVERSE_DATE,");
            sql.add("REVERSE_DEN_NO,");
            sql.add("INP_DATE,");
            sql.add("PRG_ID,");
            sql.add("USR_ID");
            sql.add(") VALUES (");
            sql.add("?,", trade.getKAI_CODE());
            sql.add("?,", trade.getVS_ID());
            sql.add("?,", trade.getBOOK_NO());
            sql.add("?,", slip.getSlipDate());
            sql.add("?,", slip.getSlipNo());
            sql.add("?,", reverseSlip.getSlipDate());
            sql.add("?,", reverseSlip.getSlipNo());
            sql.addYMDHMS("?,", getNow());
            sql.add("?,", getProgramCode());
            sql.add("?", getUserCode());
            sql.add(")");
            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    /**
     * Keeps each trade with its two slips, so that entry and history saving can run pair by pair
     * after every slip is built.
     */
    private class LongShortSwitchSlipDataSet {

        private VsTradeDtlForSlip vsTradeDtlForSlip;

        private Slip slip;

        private Slip reverseSlip;

        LongShortSwitchSlipDataSet(VsTradeDtlForSlip vsTradeDtlForSlip, Slip slip, Slip reverseSlip) {
            this.vsTradeDtlForSlip = vsTradeDtlForSlip;
            this.slip = slip;
            this.reverseSlip = reverseSlip;
        }

        public Slip getSlip() {
            return slip;
        }

        public VsTradeDtlForSlip getVsTradeDtlForSlip() {
            return vsTradeDtlForSlip;
        }


        public Slip getReverseSlip() {
            return reverseSlip;
        }

    }


}
