package app.faq;

import java.util.Iterator;
import java.util.Map;

import app.data.DestinationSource;
import app.model.DestinationEntry;

@m6.e_2(
    c = "fr.midazo.str.ui.VMMain",
    f = "Main.kt",
    l = {352, 384, 384},
    m = "getStartDestination"
)
public final class StartDestinationContinuation extends m6.c_2 {
  public MainViewModel L$0;
  public DestinationSource L$1;
  public Map L$2;
  public Integer L$3;
  public Iterator L$4;
  public DestinationEntry L$5;
  public int index;
  public Object result;
  public int label;
  public final MainViewModel viewModel;

  public StartDestinationContinuation(MainViewModel viewModel, k6.d_2<? super StartDestinationContinuation> completion) {
    super((k6.d_2) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object l(Object $result) {
    this.result = $result;
    // Setting the sign bit marks this as a resumption, so getStartDestination reuses this
    // continuation and its saved fields instead of starting over.
    this.label |= Integer.MIN_VALUE;
    return this.viewModel.getStartDestination(null, this);
  }
}
