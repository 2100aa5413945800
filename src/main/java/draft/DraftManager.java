package draft;

import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import database.DbManager;
import dbhelper.NewDraftDbHelper;

/** The draft box's rows: the old box's (greenDAO MyDraftEntity) and the saved post drafts. */
public class DraftManager {
    /** The old box's row with this id, or null. */
    public static MyDraftEntity getDraft(Long id) {
        return DbManager.getMyDraftDao().load(id);
    }

    /** Deletes the saved post draft draftId (one that was published from the box). */
    public static void deleteDraft(Long draftId) {
        NewDraftEntity draft = new NewDraftEntity();
        draft.setDraftId(draftId);
        NewDraftDbHelper.deleteDraft(draft);
    }
}
