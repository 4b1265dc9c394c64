/*
 * Records a questionnaire answer. Each of five radio buttons sets the current question's score to
 * "1" through "5" and marks it as asked; any other ID changes nothing. It reaches the question
 * list and currentIndex through the adapter's owner view, so currentIndex must point at the
 * displayed question when a button is checked.
 */
package com.talsadex.client.uiframe;

import android.widget.RadioGroup;

import com.talsadex.client.R;

class QuestionRadioListener implements RadioGroup.OnCheckedChangeListener {
	final HealthKindQuestionView.QuestionAdapter holder;

	QuestionRadioListener(HealthKindQuestionView.QuestionAdapter holder) {
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// For example, checking rg_button3 while currentIndex is 2 stores score "3" on the third
		// question.
		switch (checkedId) {
		case R.id.rg_button1:
			holder.owner.questions
					.get(holder.owner.currentIndex).setScore("1");

			holder.owner.questions
					.get(holder.owner.currentIndex).setIsAsk(true);
			break;
		case R.id.rg_button2:
			holder.owner.questions
					.get(holder.owner.currentIndex).setScore("2");
			holder.owner.questions
					.get(holder.owner.currentIndex).setIsAsk(true);
			break;
		case R.id.rg_button3:
			holder.owner.questions
					.get(holder.owner.currentIndex).setScore("3");
			holder.owner.questions
					.get(holder.owner.currentIndex).setIsAsk(true);
			break;
		case R.id.rg_button4:
			holder.owner.questions
					.get(holder.owner.currentIndex).setScore("4");
			holder.owner.questions
					.get(holder.owner.currentIndex).setIsAsk(true);
			break;
		case R.id.rg_button5:
			holder.owner.questions
					.get(holder.owner.currentIndex).setScore("5");
			holder.owner.questions
					.get(holder.owner.currentIndex).setIsAsk(true);
			break;
		default:
			break;
		}

	}
}
