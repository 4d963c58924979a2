/*
 * Builds one select over the ship build contract table, left-joined to the company and vessel
 * tables so that a contract without either row still appears with a null name. SearchDto's
 * optional bounds become conditions through range, which appends each placeholder together with
 * its value. The statement goes to MasterReader.select with a row mapper that turns each row into
 * a FixedToriKomiInformationDto, ordered by company and then vessel code.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedToriKomiInformationDto;
import jp.co.zaltefen.trans.owner.logic.fixedasset.SearchDto;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Reads the ship build contracts (OW_SHIPBUILD_HDR) in a company and vessel code range, with the
 * company name (ENV_MST) and vessel name (OW_VESSEL_MST).
 */
public class OW0060FixedAssetInformationRegistrationManagerImpl extends TModel implements
	OW0060FixedAssetInformationRegistrationManager {

	public List<FixedToriKomiInformationDto> getVesselList(SearchDto dto) throws TException {
		// "WHERE 1 = 1" lets range begin every condition with " AND ", whether or not one came
		// before.
		StringBuilder sql = new StringBuilder("SELECT bul.KAI_CODE, env.KAI_NAME, bul.VESSEL_CODE, ves.VESSEL_NAME, bul.CONTRACT_PRICE"
			+ " FROM OW_SHIPBUILD_HDR bul LEFT OUTER JOIN ENV_MST env ON env.KAI_CODE = bul.KAI_CODE"
			+ " LEFT OUTER JOIN OW_VESSEL_MST ves ON ves.KAI_CODE = bul.KAI_CODE AND ves.VESSEL_CODE = bul.VESSEL_CODE WHERE 1 = 1");
		List<Object> params = new ArrayList<Object>();
		range(sql, params, "bul.KAI_CODE", dto.getBeginKaiCode(), dto.getEndKaiCode());
		range(sql, params, "bul.VESSEL_CODE", dto.getBeginVessCode(), dto.getEndVessCode());
		sql.append(" ORDER BY bul.KAI_CODE, bul.VESSEL_CODE");
		return MasterReader.select(sql.toString(), params, new MasterReader.RowMapper<FixedToriKomiInformationDto>() {
			public FixedToriKomiInformationDto map(ResultSet rs) throws SQLException {
				FixedToriKomiInformationDto bean = new FixedToriKomiInformationDto();
				bean.setKaiCode(rs.getString("KAI_CODE"));
				bean.setKaiName(rs.getString("KAI_NAME"));
				bean.setVesselCode(rs.getString("VESSEL_CODE"));
				bean.setVesselName(rs.getString("VESSEL_NAME"));
				// getBigDecimal keeps a missing price as null, which getFormatedCONTRACT_PRICE
				// shows as "".
				bean.setCONTRACT_PRICE(rs.getBigDecimal("CONTRACT_PRICE"));
				return bean;
			}
		});
	}

	/** 範囲条件 (空は指定なし) */
	protected static void range(StringBuilder sql, List<Object> params, String column, String from, String to) {
		// A null or empty bound adds nothing: begin "A01" with end "" adds only "column >= ?",
		// bound to "A01".
		if (from != null && from.length() > 0) {
			sql.append(" AND ").append(column).append(" >= ?");
			params.add(from);
		}
		if (to != null && to.length() > 0) {
			sql.append(" AND ").append(column).append(" <= ?");
			params.add(to);
		}
	}
}
