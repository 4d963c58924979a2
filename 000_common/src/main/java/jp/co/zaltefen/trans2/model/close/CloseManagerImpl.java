/*
 * Answers a company's fiscal calendar questions through its FiscalPeriod and runs the GL closes.
 * The daily close gathers approved slip numbers up to a day, marks them updated, passes each slip
 * to BalanceManager and records the day in GL_CTL_MST. The monthly close and its cancel share one
 * cycle: load the GL_CTL_MST state into the FiscalPeriod, move it one stage or one month, then
 * save it. Every write to GL_CTL_MST first calls ensureControl, because an UPDATE on a missing
 * company row changes nothing.
 */
package jp.co.zaltefen.trans2.model.close;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.MasterReader;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * Fiscal calendar of a company, computed by its FiscalPeriod (beginning month CMP_MST.CMP_KISYU), and
 * the GL closes. The close state is kept per company in GL_CTL_MST: LAST_DAILY_DATE (last daily
 * update), LAST_CLOSE_DATE (last day of the last closed month) and CUR_KSD_KBN (current settlement
 * stage of the first open month, 0 = none; the maximum stage is KSD_KBN). The daily update posts the approved slips
 * up to its day, and their lines make the AR/AP balances.
 */
public class CloseManagerImpl extends TModel implements CloseManager {

	/** 伝票ヘッダの表 */
	protected static final String[] HEADER_TABLES = { "GL_SWK_HDR", "AP_SWK_HDR", "AR_SWK_HDR", "SWK_DTL" };

	public int getFiscalMonth(Date date, Company company) {
		return company.getFiscalPeriod().getFiscalMonth(date);
	}

	public int getFiscalYear(Date date, Company company) {
		return company.getFiscalPeriod().getFiscalYear(date);
	}

	public Date getDateBeginningOfPeriod(Date date, Company company) {
		return company.getFiscalPeriod().getDateBeginningOfPeriod(date);
	}

	/**
	 * Null when the company has no GL_CTL_MST row; the column itself may also be null.
	 */
	public Date getLastDailyClosedDate(Company company) throws TException {
		Object[] ctl = readControl(company.getCode());
		return ctl == null ? null : (Date) ctl[0];
	}

	public void closeDaily(Date date, Company company) throws TException {
		Date day = DateUtil.truncate(date);
		Date now = new Date();
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder();
		// The loop stops one short, so SWK_DTL is not searched for slip numbers. UNION also drops
		// a number found in more than one header table. Each SELECT adds three parameters in the
		// order of its placeholders.
		for (int i = 0; i < HEADER_TABLES.length - 1; i++) {
			sql.append(i == 0 ? "" : " UNION ").append("SELECT SWK_DEN_NO FROM ").append(HEADER_TABLES[i]).append(
				" WHERE KAI_CODE = ? AND SWK_DEN_DATE <= ? AND SWK_UPD_KBN = ?");
			params.add(company.getCode());
			params.add(new java.sql.Date(day.getTime()));
			params.add(Integer.valueOf(SlipState.APPROVE.value));
		}
		// The numbers must be read before the UPDATEs, because afterwards these rows no longer
		// have the approved state and cannot be found.
		List<String> posted = MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<String>() {
			public String map(ResultSet rs) throws SQLException {
				return rs.getString(1);
			}
		});
		// All four tables are updated, SWK_DTL included, with the same day and state filter as the
		// search.
		for (String table : HEADER_TABLES) {
			MasterReader.execute("UPDATE " + table + " SET SWK_UPD_KBN = ?, UPD_DATE = ?, PRG_ID = ?, USR_ID = ?"
				+ " WHERE KAI_CODE = ? AND SWK_DEN_DATE <= ? AND SWK_UPD_KBN = ?", Integer.valueOf(SlipState.UPDATE.value), now,
				getProgramCode(), getUserCode(), company.getCode(), new java.sql.Date(day.getTime()), Integer
					.valueOf(SlipState.APPROVE.value));
		}
		// the posted slips make their receivable and payable balances
		SlipManager slips = getComponent(SlipManager.class);
		BalanceManager balance = getComponent(BalanceManager.class);
		// Each posted slip is reloaded in the key currency; a null result is treated as no slips.
		for (String slipNo : posted) {
			SlipCondition c = new SlipCondition();
			c.setCompanyCode(company.getCode());
			c.setSlipNo(slipNo);
			c.setCurrencyType(CurrencyType.KEY);
			List<Slip> list = slips.getSlip(c);
			for (Slip slip : list == null ? new ArrayList<Slip>() : list) {
				balance.updateBalance(slip);
			}
		}
		// The row is created if needed before the UPDATE, so a first daily close still records its
		// day.
		ensureControl(company.getCode());
		MasterReader.execute("UPDATE GL_CTL_MST SET LAST_DAILY_DATE = ? WHERE KAI_CODE = ?", new java.sql.Date(day.getTime()),
			company.getCode());
	}

	/**
	 * With a settlement month and a maximum stage of 2, successive calls move the stage from 0 to
	 * 1, then 2. The third call closes the month and resets the stage to 0. A month that is not a
	 * settlement month closes on the first call.
	 */
	public FiscalPeriod closeMonthly(String companyCode, FiscalPeriod fp) throws TException {
		load(companyCode, fp);
		Date month = firstOpenMonth(fp);
		if (fp.isSettlementMonth(month) && fp.getCurrentSettlementStage() < fp.getMaxSettlementStage()) {
			fp.setCurrentSettlementStage(fp.getCurrentSettlementStage() + 1);
		} else {
			fp.setLastDateOfClosedPeriod(DateUtil.getLastDate(month));
			fp.setCurrentSettlementStage(0);
		}
		save(companyCode, fp);
		return fp;
	}

	/**
	 * Undoes one closeMonthly step. If the stage is above 0 it drops by one. Otherwise the last
	 * closed month reopens: when the closed date is the end of March, the closed date becomes the
	 * end of February. The stage becomes the maximum if March is a settlement month, so the next
	 * close closes March again. With nothing closed the state is saved unchanged.
	 */
	public FiscalPeriod cancelMonthly(String companyCode, FiscalPeriod fp) throws TException {
		load(companyCode, fp);
		if (fp.getCurrentSettlementStage() > 0) {
			fp.setCurrentSettlementStage(fp.getCurrentSettlementStage() - 1);
		} else if (fp.getLastDateOfClosedPeriod() != null) {
			Date reopened = DateUtil.getFirstDate(fp.getLastDateOfClosedPeriod());
			fp.setLastDateOfClosedPeriod(DateUtil.addDay(reopened, -1));
			fp.setCurrentSettlementStage(fp.isSettlementMonth(reopened) ? fp.getMaxSettlementStage() : 0);
		}
		save(companyCode, fp);
		return fp;
	}

	/**
	 * @param fp 会計期間
	 * @return 締めていない最初の月の初日 (締め情報がなければ今日の年度の期首日)
	 */
	protected Date firstOpenMonth(FiscalPeriod fp) {
		Date first = fp.getFirstDateOfCurrentPeriodOfSettlement();
		if (first != null) {
			return first;
		}
		// When nothing has been closed, the first open month is taken as the start of today's
		// fiscal year.
		return fp.getDateBeginningOfPeriod(DateUtil.truncate(new Date()));
	}

	/** 締め状態を表から読んで会計期間に設定 */
	protected void load(String companyCode, FiscalPeriod fp) throws TException {
		// With no row, the state resets to nothing closed and stage 0, and the maximum stage keeps
		// the value the FiscalPeriod already had.
		Object[] ctl = readControl(companyCode);
		fp.setLastDateOfClosedPeriod(ctl == null ? null : (Date) ctl[1]);
		fp.setCurrentSettlementStage(ctl == null ? 0 : ((Integer) ctl[2]).intValue());
		if (ctl != null) {
			fp.setMaxSettlementStage(((Integer) ctl[3]).intValue());
		}
	}

	/** 会計期間の締め状態を表に書く */
	protected void save(String companyCode, FiscalPeriod fp) throws TException {
		// Only the closed date and the current stage are written; KSD_KBN and LAST_DAILY_DATE stay
		// as they are.
		ensureControl(companyCode);
		Date last = fp.getLastDateOfClosedPeriod();
		MasterReader.execute("UPDATE GL_CTL_MST SET LAST_CLOSE_DATE = ?, CUR_KSD_KBN = ? WHERE KAI_CODE = ?", last == null ? null
			: new java.sql.Date(last.getTime()), Integer.valueOf(fp.getCurrentSettlementStage()), companyCode);
	}

	/**
	 * @param companyCode 会社コード
	 * @return {最終日次更新日, 締めた最終日, 現在の決算段階, 最大決算段階}, 行がなければnull
	 */
	protected Object[] readControl(String companyCode) throws TException {
		List<Object> params = new ArrayList<Object>();
		params.add(companyCode);
		List<Object[]> list = MasterReader.select("SELECT LAST_DAILY_DATE, LAST_CLOSE_DATE, CUR_KSD_KBN, KSD_KBN FROM GL_CTL_MST"
			+ " WHERE KAI_CODE = ?", params, new MasterReader.RowMapper<Object[]>() {
			public Object[] map(ResultSet rs) throws SQLException {
				// getInt turns a SQL NULL into 0, so null stages read as 0 while the dates stay
				// null.
				return new Object[] { rs.getDate(1), rs.getDate(2), Integer.valueOf(rs.getInt(3)), Integer.valueOf(rs.getInt(4)) };
			}
		});
		// Only the first row is used if the company has more than one.
		return list.isEmpty() ? null : list.get(0);
	}

	/** 会社の行がなければ作る */
	protected void ensureControl(String companyCode) throws TException {
		if (readControl(companyCode) == null) {
			// The new row has both stages at 0 and null dates, so load reads it as nothing closed.
			MasterReader.execute("INSERT INTO GL_CTL_MST (KAI_CODE, KSD_KBN, CUR_KSD_KBN) VALUES (?, 0, 0)", companyCode);
		}
	}
}
