/*
 * Pushes the text into a PublishSubject after each edit of the watched field. debouncedQuery emits
 * a value only after 300 ms without edits, and skips it if it equals the previous emission.
 */
package app.util

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Publishes the watched text, debounced and without repeats.
 */
public class SearchTextWatcher: TextWatcher {

    val textChangeSubject: PublishSubject<String> = PublishSubject.create()
    
    init {
        // A PublishSubject has no subscribers yet during init, so this initial "" reaches nobody.
        textChangeSubject.onNext("")
    }

    /**
     * Each call builds a separate chain, so debouncing and duplicate removal are tracked per
     * subscriber.
     */
    public fun debouncedQuery(): Observable<String> {
        return textChangeSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
    }

    override fun afterTextChanged(s: Editable?) {
        // Null and cleared text both publish "", so subscribers see one value for an empty field.
        if (s == null || s.isEmpty()) {
            textChangeSubject.onNext("")
        } else {
            textChangeSubject.onNext(s.toString())
        }
    }

    public override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
