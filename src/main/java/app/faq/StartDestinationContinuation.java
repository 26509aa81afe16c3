package app.faq;

import java.util.Iterator;
import java.util.Map;

import z5.VMAPI;

@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "fr.midazo.str.ui.VMMain",
    f = "Main.kt",
    l = {352, 384, 384},
    m = "getStartDestination"
)
public final class StartDestinationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public MainViewModel L$0;
  public VMAPI L$1;
  public Map L$2;
  public Integer L$3;
  public Iterator L$4;
  public Object L$5;
  public int index;
  public Object result;
  public int label;
  public final MainViewModel viewModel;

  public StartDestinationContinuation(MainViewModel viewModel, kotlin.coroutines.Continuation<? super StartDestinationContinuation> completion) {
    super((kotlin.coroutines.Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting the sign bit marks this as a resumption, so loadSites reuses this continuation and
    // its saved fields instead of starting over.
    this.label |= Integer.MIN_VALUE;
    return this.viewModel.loadSites(null, this);
  }
}
