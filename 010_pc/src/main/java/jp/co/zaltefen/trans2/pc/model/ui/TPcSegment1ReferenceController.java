/*
 * Backs a reference field for the segment 1 master. The condition carries the login company, and
 * search writes the typed filters into that same condition before asking Segment1Manager for
 * matches. The caption comes from the consolidation settings, and the placeholder for an unfound
 * code comes from the field's own text.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.model.ui.TMasterReferenceController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.pc.model.segment.Segment1;
import jp.co.zaltefen.trans2.pc.model.segment.Segment1Manager;
import jp.co.zaltefen.trans2.pc.model.segment.Segment1SearchCondition;
import jp.co.zaltefen.trans2.pc.ui.PCLoginInfo;

/**
 * Controller of TPcSegment1Reference: searches the segment 1 master of the login company; the
 * caption is the segment name of the consolidation settings.
 */
public class TPcSegment1ReferenceController extends TMasterReferenceController<Segment1, Segment1SearchCondition> {

	/**
	 * @param field the field
	 */
	public TPcSegment1ReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected Segment1SearchCondition createSearchCondition() {
		Segment1SearchCondition c = new Segment1SearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	/**
	 * @return the search condition (callers narrow it)
	 */
	public Segment1SearchCondition getSearchCondition() {
		return getCondition();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Segment1> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		// The shared condition is changed in place, so the four filters a caller sets through
		// getSearchCondition are overwritten on every search, while the company code stays.
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Segment1>) request(Segment1Manager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return PCLoginInfo.getPcAccountConfig().getSegment1Name();
	}

	@Override
	public Object getUnspecifiedEntity() {
		Segment1 bean = new Segment1();
		// The code and name are kept as typed, so an entry with no match can still be shown.
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
