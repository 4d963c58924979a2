package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans2.common.gui.TOptionalSelector;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * Optional selector of a master that has a reference: several rows of the master (of the login
 * company) are picked; the rows come from the reference controller's search.
 * 
 * @param <E> entity
 * @param <C> search condition
 */
public class TMasterOptionalSelector<E extends TReferable, C> extends TOptionalSelector {

	/** controller */
	protected TMasterOptionalSelectorController<E, C> controller;

	/**
	 * @param source controller of a reference to the master (its condition is used)
	 */
	public TMasterOptionalSelector(TMasterReferenceController<E, C> source) {
		super();
		controller = new TMasterOptionalSelectorController<E, C>(this, source);
	}

	@Override
	public TMasterOptionalSelectorController<E, C> getController() {
		return controller;
	}

	/**
	 * @return search condition of the listed rows
	 */
	public C getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return the picked rows
	 */
	public List<E> getEntities() {
		return controller.getEntities();
	}

	/** Lists the master's rows again (the picks are dropped). */
	public void refresh() {
		controller.refresh();
	}
}
