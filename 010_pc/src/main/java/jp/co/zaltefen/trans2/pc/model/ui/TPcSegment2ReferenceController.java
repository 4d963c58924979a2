/*
 * Backs a reference field for the segment 2 master. The condition carries the login company, and
 * search writes the typed filters into that same condition before asking Segment2Manager for
 * matches. The caption comes from the consolidation settings, and the placeholder for an unfound
 * code comes from the field's own text.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.model.ui.TMasterReferenceController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.pc.model.segment.Segment2;
import jp.co.zaltefen.trans2.pc.model.segment.Segment2Manager;
import jp.co.zaltefen.trans2.pc.model.segment.Segment2SearchCondition;
import jp.co.zaltefen.trans2.pc.ui.PCLoginInfo;

/**
 * Controller of TPcSegment2Reference: searches the segment 2 master of the login company; the
 * caption is the segment name of the consolidation settings.
 */
public class TPcSegment2ReferenceController extends TMasterReferenceController<Segment2, Segment2SearchCondition> {

	/**
	 * @param field the field
	 */
	public TPcSegment2ReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected Segment2SearchCondition createSearchCondition() {
		Segment2SearchCondition c = new Segment2SearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	/**
	 * @return the search condition (callers narrow it)
	 */
	public Segment2SearchCondition getSearchCondition() {
		return getCondition();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Segment2> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		// The shared condition is changed in place, so the four filters a caller sets through
		// getSearchCondition are overwritten on every search, while the company code stays.
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Segment2>) request(Segment2Manager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return PCLoginInfo.getPcAccountConfig().getSegment2Name();
	}

	@Override
	public Object getUnspecifiedEntity() {
		Segment2 bean = new Segment2();
		// The code and name are kept as typed, so an entry with no match can still be shown.
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
