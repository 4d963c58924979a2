/*
 * Lays out the slip evidence screen as a null-layout Swing panel whose controls are public fields
 * for a controller to read. initComponents creates every control, allocateComponents places them
 * by absolute pixel coordinates in the inherited header and body panels, and setTabIndex numbers
 * the focus order. The other two methods dereference the fields that initComponents creates, so it
 * has to run first. Child coordinates are relative to the titled panel that holds them, so x and y
 * are reset each time the code moves into a new container.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTextRange;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TDepEmpReferenceUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateListSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipTypeListSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * Slip evidence screen (GL0450)
 */
public class GL0450SlipEvidencePanel extends TMainPanel {

	public TImageButton btnExecution;

	public TButton btnOutPut;

	public TTextField txtOutPut;

	public TTitlePanel pnlCondition;

	public TTextRange ctrlSlipNoRange;

	public TDateRange ctrlInputDateRange;

	public TDateRange ctrlSlipDateRange;

	public TDepEmpReferenceUnit ctrlInputDepEmp;

	public TSlipStateListSelector ctrlSlipStateList;

	public TSlipTypeListSelector ctrlSlipTypeList;

	public TTitlePanel pnlFormType;

	public TCheckBox chkSlip;

	public TCheckBox chkSlipAttach;

	public TTitlePanel pnlSlipAttach;

	public TCheckBox chkOnlyChange;

	/**
	 * Creates the components
	 */
	@Override
	public void initComponents() {

		btnExecution = new TImageButton(IconType.PREVIEW);
		btnOutPut = new TButton();
		txtOutPut = new TTextField();
		pnlCondition = new TTitlePanel();
		ctrlSlipNoRange = new TTextRange();
		ctrlInputDateRange = new TDateRange();
		ctrlSlipDateRange = new TDateRange();
		ctrlInputDepEmp = new TDepEmpReferenceUnit();
		ctrlSlipStateList = new TSlipStateListSelector();
		ctrlSlipTypeList = new TSlipTypeListSelector(false);
		pnlFormType = new TTitlePanel();
		chkSlip = new TCheckBox();
		chkSlipAttach = new TCheckBox();
		pnlSlipAttach = new TTitlePanel();
		chkOnlyChange = new TCheckBox();
	}

	/**
	 * Lays out the components
	 */
	@Override
	public void allocateComponents() {

		// Header
		int x = 30;
		int y = 0;

		btnExecution.setLangMessageID("C00266");
		btnExecution.setShortcutKey(KeyEvent.VK_F6);
		btnExecution.setSize(25, 130);
		btnExecution.setMargin(new Insets(0, 0, 0, 0));
		btnExecution.setLocation(x, 10);

		pnlHeader.add(btnExecution);

		// Body
		pnlBody.setLayout(null);
		// Setting the maximum, minimum and preferred sizes to the same 800 by 600 keeps the body
		// at a fixed size.
		pnlBody.setMaximumSize(new Dimension(800, 600));
		pnlBody.setMinimumSize(new Dimension(800, 600));
		pnlBody.setPreferredSize(new Dimension(800, 600));

		x = 20;
		y = 10;

		btnOutPut.setSize(20, 100);
		btnOutPut.setLangMessageID("C11400");
		btnOutPut.setLocation(x, y);

		pnlBody.add(btnOutPut);

		// The text field starts 5 pixels right of the button's actual right edge, read back
		// through getX and getWidth rather than assumed.
		x = btnOutPut.getX() + btnOutPut.getWidth() + 5;

		txtOutPut.setSize(500, 20);
		// Read-only; its text can only be filled by code.
		txtOutPut.setEditable(false);
		txtOutPut.setLocation(x, y);
		pnlBody.add(txtOutPut);

		// Search condition panel

		x = 30;
		// The condition panel starts 5 pixels below the output button.
		y = btnOutPut.getY() + btnOutPut.getHeight() + 5;

		pnlCondition.setLangMessageID("C01060");
		TGuiUtil.setComponentSize(pnlCondition, 800, 155);
		pnlCondition.setLocation(x, y);
		pnlBody.add(pnlCondition);

		// Slip number range

		x = 10;
		// These coordinates are now relative to pnlCondition, not to the body.
		y = 5;

		ctrlSlipNoRange.setLabelFrom(getWord("C00605"), 75);
		ctrlSlipNoRange.setMaxLength(20);
		ctrlSlipNoRange.setImeMode(false);
		ctrlSlipNoRange.setLocation(x, y);
		pnlCondition.add(ctrlSlipNoRange);

		// Each row of the left column sits at the previous row's y plus its height plus a 5-pixel
		// gap.
		y = ctrlSlipNoRange.getY() + ctrlSlipNoRange.getHeight() + 5;

		// Input date range

		ctrlInputDateRange.setLabelFrom(getWord("C00677"), 75);
		ctrlInputDateRange.setLocation(x, y);
		pnlCondition.add(ctrlInputDateRange);

		y = ctrlInputDateRange.getY() + ctrlInputDateRange.getHeight() + 5;

		// Slip date range

		ctrlSlipDateRange.setLabelFrom(getWord("C00599"), 75);
		ctrlSlipDateRange.setLocation(x, y);
		pnlCondition.add(ctrlSlipDateRange);

		y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5;

		// Input department and employee

		ctrlInputDepEmp.setLocation(x, y);
		pnlCondition.add(ctrlInputDepEmp);

		// A second column starts 15 pixels right of the slip number range and is top-aligned with
		// it.
		x = ctrlSlipNoRange.getX() + ctrlSlipNoRange.getWidth() + 15;
		y = ctrlSlipNoRange.getY();

		// Slip state list

		ctrlSlipStateList.setSize(ctrlSlipStateList.getWidth(), 120);
		ctrlSlipStateList.setLocation(x, y);
		pnlCondition.add(ctrlSlipStateList);

		x = ctrlSlipStateList.getX() + ctrlSlipStateList.getWidth() + 10;

		// Slip type list

		ctrlSlipTypeList.setSize(ctrlSlipTypeList.getWidth(), 120);
		ctrlSlipTypeList.setLocation(x, y);
		pnlCondition.add(ctrlSlipTypeList);

		x = 30;
		// The form-type panel goes back to the body's left margin, 5 pixels below the condition
		// panel.
		y = pnlCondition.getY() + pnlCondition.getHeight() + 5;

		pnlFormType.setLangMessageID("C01239");
		TGuiUtil.setComponentSize(pnlFormType, 200, 75);
		pnlFormType.setLocation(x, y);
		pnlBody.add(pnlFormType);

		x = 20;
		y = 2;

		chkSlip.setLangMessageID("C00390");
		TGuiUtil.setComponentSize(chkSlip, 160, 20);
		chkSlip.setLocation(x, y);
		pnlFormType.add(chkSlip);

		x = chkSlip.getX();
		// The second check box keeps the first one's x and is stacked 5 pixels below it.
		y = chkSlip.getY() + chkSlip.getHeight() + 5;

		chkSlipAttach.setLangMessageID("C11849");
		TGuiUtil.setComponentSize(chkSlipAttach, 160, 20);
		chkSlipAttach.setLocation(x, y);
		pnlFormType.add(chkSlipAttach);

		x = pnlFormType.getX() + pnlFormType.getWidth() + 10;
		// The attachment panel sits 10 pixels right of the form-type panel, with its top aligned
		// to it.
		y = pnlFormType.getY();

		pnlSlipAttach.setLangMessageID("C11850");
		TGuiUtil.setComponentSize(pnlSlipAttach, 200, 50);
		pnlSlipAttach.setLocation(x, y);
		pnlBody.add(pnlSlipAttach);

		x = 20;
		// Coordinates reset because the check box belongs to pnlSlipAttach.
		y = 2;

		chkOnlyChange.setLangMessageID("C11851");
		TGuiUtil.setComponentSize(chkOnlyChange, 160, 20);
		chkOnlyChange.setLocation(x, y);
		pnlSlipAttach.add(chkOnlyChange);
	}

	/**
	 * Sets the tab order
	 */
	@Override
	public void setTabIndex() {

		// Focus starts at the output button and ends at the execution button; the slip state and
		// slip type lists get no tab numbers here.
		int i = 0;

		btnOutPut.setTabControlNo(i++);
		ctrlSlipNoRange.setTabControlNo(i++);
		ctrlInputDateRange.setTabControlNo(i++);
		ctrlSlipDateRange.setTabControlNo(i++);
		ctrlInputDepEmp.setTabControlNo(i++);
		chkSlip.setTabControlNo(i++);
		chkSlipAttach.setTabControlNo(i++);
		chkOnlyChange.setTabControlNo(i++);
		btnExecution.setTabControlNo(i++);

	}

}
