package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipSql;

/**
 * Monthly pattern deals: the deal (GL_SWK_MPTN_HDR, lines SWK_MPTN_DTL) and its divisions, one a
 * period (GL_SWK_DIV_MPTN_HDR, lines SWK_DIV_MPTN_DTL), keyed by company and job number; a
 * division is settled once it holds the number of the slip made from it.
 */
public class MonthlyPatternSlipDaoImpl extends TModel implements MonthlyPatternSlipDao {

	/** The where clause of the job numbers of a condition, its values added to args */
	protected String where(MonthlyPatternSlipCondition c, List<Object> args) {
		StringBuilder sb = new StringBuilder(" WHERE KAI_CODE = ?");
		args.add(Util.isNullOrEmpty(c.getCompanyCode()) ? getCompanyCode() : c.getCompanyCode());
		if (!Util.isNullOrEmpty(c.getSwkJobNo())) {
			sb.append(" AND SWK_JOB_NO = ?");
			args.add(c.getSwkJobNo());
		}
		if (!Util.isNullOrEmpty(c.getSwkJobNoFrom())) {
			sb.append(" AND SWK_JOB_NO >= ?");
			args.add(c.getSwkJobNoFrom());
		}
		if (!Util.isNullOrEmpty(c.getSwkJobNoTo())) {
			sb.append(" AND SWK_JOB_NO <= ?");
			args.add(c.getSwkJobNoTo());
		}
		if (!Util.isNullOrEmpty(c.getSwkJobNoLike())) {
			sb.append(" AND SWK_JOB_NO LIKE ?");
			args.add(c.getSwkJobNoLike() + "%");
		}
		if (!Util.isNullOrEmpty(c.getSwkTekLike())) {
			sb.append(" AND SWK_TEK LIKE ?");
			args.add("%" + c.getSwkTekLike() + "%");
		}
		if (c.getSwkJobNoList() != null && !c.getSwkJobNoList().isEmpty()) {
			sb.append(" AND SWK_JOB_NO IN (");
			for (int i = 0; i < c.getSwkJobNoList().size(); i++) {
				sb.append(i == 0 ? "?" : ", ?");
				args.add(c.getSwkJobNoList().get(i));
			}
			sb.append(")");
		}
		return sb.toString();
	}

	public List<GL_SWK_MPTN_HDR> findHeaderByCondition(MonthlyPatternSlipCondition md) throws TException {
		List<Object> args = new ArrayList<Object>();
		return SlipSql.select(GL_SWK_MPTN_HDR.class, "SELECT * FROM GL_SWK_MPTN_HDR" + where(md, args)
			+ " ORDER BY SWK_JOB_NO", args.toArray());
	}

	public List<SWK_DTL> findDetailByCondition(MonthlyPatternSlipCondition param) throws TException {
		List<Object> args = new ArrayList<Object>();
		return new ArrayList<SWK_DTL>(SlipSql.select(SWK_MPTN_DTL.class, "SELECT * FROM SWK_MPTN_DTL" + where(param, args)
			+ " ORDER BY SWK_GYO_NO", args.toArray()));
	}

	/** The first division of each job that is due and not settled, to be made into a slip */
	public List<Slip> findByCondition(MonthlyPatternSlipCondition md) throws TException {
		List<Slip> list = new ArrayList<Slip>();
		Set<String> jobs = new HashSet<String>();
		MonthlyPatternSlipCondition c = md.copyCondition();
		c.setExecute(false);
		for (MonthlyPatternSlip s : findDivisionByCondition(c)) {
			if (jobs.add(s.getJobNo())) {
				list.add(s);
			}
		}
		return list;
	}

	/** Divisions due by the condition's slip date (all when none), only unsettled ones unless executed are asked */
	public List<MonthlyPatternSlip> findDivisionByCondition(MonthlyPatternSlipCondition md) throws TException {
		List<Object> args = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("SELECT * FROM GL_SWK_DIV_MPTN_HDR" + where(md, args));
		if (md.getSlipDate() != null) {
			sql.append(" AND SWK_DEN_DATE <= ?");
			args.add(md.getSlipDate());
		}
		if (!md.isExecute()) {
			sql.append(" AND SWK_DEN_NO IS NULL");
		}
		sql.append(" ORDER BY SWK_JOB_NO, SWK_DIV_NO");
		List<MonthlyPatternSlip> list = new ArrayList<MonthlyPatternSlip>();
		for (GL_SWK_MPTN_HDR h : SlipSql.select(GL_SWK_MPTN_HDR.class, sql.toString(), args.toArray())) {
			MonthlyPatternSlip slip = new MonthlyPatternSlip(h);
			slip.setDetails(new ArrayList<SWK_DTL>(SlipSql.select(SWK_MPTN_DTL.class, "SELECT * FROM SWK_DIV_MPTN_DTL"
				+ " WHERE KAI_CODE = ? AND SWK_JOB_NO = ? AND SWK_DIV_NO = ? ORDER BY SWK_GYO_NO", h.getKAI_CODE(), h
				.getSWK_JOB_NO(), h.getSWK_DIV_NO())));
			list.add(slip);
		}
		return list;
	}

	public void entryPattern(MonthlyPatternSlip slip) throws TException {
		entry(slip, "GL_SWK_MPTN_HDR", "SWK_MPTN_DTL");
	}

	public void entryDivision(MonthlyPatternSlip slip) throws TException {
		entry(slip, "GL_SWK_DIV_MPTN_HDR", "SWK_DIV_MPTN_DTL");
	}

	/** Writes the header and the lines, the lines keyed by the header's job, start date and division */
	protected void entry(MonthlyPatternSlip slip, String headerTable, String detailTable) throws TException {
		GL_SWK_MPTN_HDR h = slip.getHeader();
		SlipSql.insert(headerTable, h);
		for (SWK_DTL d : slip.getDetails()) {
			if (d instanceof SWK_MPTN_DTL) {
				((SWK_MPTN_DTL) d).setSWK_JOB_NO(h.getSWK_JOB_NO());
				((SWK_MPTN_DTL) d).setSWK_STR_DATE(h.getSWK_STR_DATE());
				((SWK_MPTN_DTL) d).setSWK_DIV_NO(h.getSWK_DIV_NO());
			}
			SlipSql.insert(detailTable, d);
		}
	}

	public void deletePattern(MonthlyPatternSlip slip) throws TException {
		delete(slip, "GL_SWK_MPTN_HDR", "SWK_MPTN_DTL");
	}

	public void deleteDivision(MonthlyPatternSlip slip) throws TException {
		delete(slip, "GL_SWK_DIV_MPTN_HDR", "SWK_DIV_MPTN_DTL");
	}

	protected void delete(MonthlyPatternSlip slip, String headerTable, String detailTable) throws TException {
		String code = Util.isNullOrEmpty(slip.getCompanyCode()) ? getCompanyCode() : slip.getCompanyCode();
		SlipSql.update("DELETE FROM " + headerTable + " WHERE KAI_CODE = ? AND SWK_JOB_NO = ?", code, slip.getJobNo());
		SlipSql.update("DELETE FROM " + detailTable + " WHERE KAI_CODE = ? AND SWK_JOB_NO = ?", code, slip.getJobNo());
	}

	/** Marks the division a slip was made from as settled with its number, and counts the run on the deal */
	public void updateHistory(GL_SWK_MPTN_HDR hdr) throws TException {
		SlipSql.update("UPDATE GL_SWK_DIV_MPTN_HDR SET SWK_DEN_NO = ?, UPD_DATE = ?, PRG_ID = ?, USR_ID = ?"
			+ " WHERE KAI_CODE = ? AND SWK_JOB_NO = ? AND SWK_DIV_NO = ?", hdr.getSWK_DEN_NO(), getNow(), getProgramCode(),
			getUserCode(), hdr.getKAI_CODE(), hdr.getSWK_JOB_NO(), hdr.getSWK_DIV_NO());
		SlipSql.update("UPDATE GL_SWK_MPTN_HDR SET SWK_EXE_CNT = NVL(SWK_EXE_CNT, 0) + 1 WHERE KAI_CODE = ? AND SWK_JOB_NO = ?",
			hdr.getKAI_CODE(), hdr.getSWK_JOB_NO());
	}
}
